/*
 * Static helpers that read optional numbers from org.json objects and turn hex color text into a
 * packed ARGB int, returning null instead of throwing on bad input.
 */
package app.ui;

import org.json.JSONObject;

public final class ColorUtils {
    public static Float optNullableFloat(JSONObject json, String key) {
        // optDouble falls back to the NaN default when the key is missing or its value isn't
        // numeric, so NaN marks absence; a stored NaN is treated the same way.
        double value = json.optDouble(key, Double.NaN);
        boolean isNaN = Double.isNaN(value);
        Double boxed;
        if (!isNaN) {
            boxed = value;
        } else {
            boxed = null;
        }

        Float result;
        if (boxed != null) {
            // Narrowing to float rounds, and doubles beyond float range become infinity.
            result = (float) boxed.doubleValue();
        } else {
            result = null;
        }

        return result;
    }

    // Parses "RRGGBB" or "AARRGGBB" with an optional leading '#'; six digits get an opaque alpha.
    public static Integer parseColor(String text) {
        if (text == null) {
            return null;
        } else {
            String trimmed = kotlin.text.StringsKt.trim((CharSequence) text).toString();
            if (trimmed == null) {
                return null;
            } else {
                String hex = kotlin.text.StringsKt.removePrefix(trimmed, "#");
                // After one '#' is removed, only six or eight characters are accepted, so "#FFF"
                // returns null.
                if (hex.length() != 6 && hex.length() != 8) {
                    return null;
                } else {
                    Long parsed = kotlin.text.StringsKt.toLongOrNull(hex, 16);
                    if (parsed == null) {
                        return null;
                    } else {
                        long rgb = parsed;
                        int opaque;
                        if (hex.length() == 6) {
                            opaque = 255;
                        } else {
                            opaque = 0;
                        }

                        long argb;
                        if (opaque != 0) {
                            // 4278190080 is 0xFF000000, a full alpha byte; e.g. "#FF8800" becomes
                            // 0xFFFF8800, which the int cast turns into -30720.
                            argb = 4278190080L;
                        } else {
                            argb = 0L;
                        }

                        argb |= rgb;
                        // Eight-digit input keeps its own alpha byte, and values with the top bit
                        // set come out negative after the cast.
                        return (int) argb;
                    }
                }
            }
        }
    }

    /**
     * Gives the same result as optNullableFloat through the same NaN test.
     */
    public static final Float optFloatOrNull(JSONObject json, String key) {
        double value = json.optDouble(key, Double.NaN);
        Double boxed = value;
        boolean isNaN = Double.isNaN(value);
        Float none = null;
        if (isNaN) {
            boxed = null;
        }
        return boxed != null ? Float.valueOf((float) boxed.doubleValue()) : none;
    }
}

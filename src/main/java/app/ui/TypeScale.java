/*
 * Fixed type scale in which each constant holds size, line height, letter spacing and weight for
 * one text role, and byName finds a spec by string key. sizeBucket places any size into one of
 * four bands, which Typography uses for letter spacing and font choice.
 */
package app.ui;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public abstract class TypeScale {

    public static final TypeSpec largeTitle = new TypeSpec(34.0f, 41.0f, -0.74f, 700);

    public static final TypeSpec headline = new TypeSpec(17.0f, 22.0f, -0.22f, 600);

    public static final TypeSpec bodyLarge = new TypeSpec(17.0f, 22.0f, -0.22f, 400);

    public static final TypeSpec callout = new TypeSpec(16.0f, 21.0f, -0.18f, 400);

    public static final TypeSpec caption1 = new TypeSpec(12.0f, 16.0f, 0.0f, 400);

    public static final TypeSpec caption2 = new TypeSpec(11.0f, 14.0f, 0.05f, 500);

    public static final TypeSpec title1 = new TypeSpec(28.0f, 34.0f, -0.58f, 700);

    public static final TypeSpec title2 = new TypeSpec(22.0f, 28.0f, -0.4f, 700);

    public static final TypeSpec title3 = new TypeSpec(20.0f, 25.0f, -0.33f, 600);

    public static final TypeSpec subhead = new TypeSpec(15.0f, 20.0f, -0.14f, 400);

    public static final TypeSpec footnote = new TypeSpec(13.0f, 18.0f, -0.04f, 400);

    public static final TypeSpec sectionHeader = new TypeSpec(13.0f, 18.0f, 0.0f, 400);

    /** The specs by name. */
    public static final Map<String, TypeSpec> byName;

    static {
        // Keys are literal strings, so the body-large spec is found under bodyL; a lookup with any
        // unlisted name returns null.
        byName = MapsKt.mapOf(new Pair[]{new Pair("largeTitle", largeTitle), new Pair("title1", title1), new Pair("title2", title2), new Pair("title3", title3), new Pair("headline", headline), new Pair("bodyL", bodyLarge), new Pair("callout", callout), new Pair("subhead", subhead), new Pair("footnote", footnote), new Pair("caption1", caption1), new Pair("caption2", caption2), new Pair("sectionHeader", sectionHeader)});
    }

    // Maps a font size to one of the size buckets 14, 18, 24 or 32
    public static int sizeBucket(float fontSize) {
        // Thresholds are exclusive upper bounds: 16 maps to 14, 17 to 18, 22 to 24, and 30 or more
        // to 32.
        return fontSize < 17.0f ? 14 : fontSize < 22.0f ? 18 : fontSize < 30.0f ? 24 : 32;
    }
}

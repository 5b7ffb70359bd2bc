/*
 * Builds text styles from TypeScale specs and three font families, scaling sizes, line heights and
 * letter spacing by one font scale. The constructor computes each named style once through
 * buildStyle. styleFor maps a role name to a spec and a family, builds a fresh style on every call
 * and returns null for unknown roles. When the family given is the one FontWeightCache holds as
 * default, buildStyle swaps in a family picked by size bucket.
 */
package app.ui;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import java.util.HashMap;
import kotlin.Result;
import kotlin.ResultKt;

public final class Typography {

    public final FontFamily displayFontFamily;

    public final FontFamily bodyFontFamily;

    public final FontFamily accentFontFamily;

    /**
     * Multiplier for font size, line height and letter spacing; 1.0 keeps the TypeScale values.
     */
    public final float fontScale;

    public final TextStyle largeTitleStyle;

    public final TextStyle title1Style;

    public final TextStyle title2Style;

    public final TextStyle title3Style;

    public final TextStyle headlineStyle;

    public final TextStyle bodyLargeStyle;

    public final TextStyle calloutStyle;

    public final TextStyle subheadStyle;

    public final TextStyle footnoteStyle;

    public final TextStyle caption1Style;

    public final TextStyle caption2Style;

    public final TextStyle sectionHeaderStyle;

    public Typography(FontFamily displayFontFamily, FontFamily bodyFontFamily, FontFamily accentFontFamily, float fontScale) {
        this.displayFontFamily = displayFontFamily;
        this.bodyFontFamily = bodyFontFamily;
        this.accentFontFamily = accentFontFamily;
        this.fontScale = fontScale;
        // The display family serves large title through headline, the accent family only caption2,
        // and the body family the remaining styles.
        this.largeTitleStyle = buildStyle(TypeScale.largeTitle, displayFontFamily);
        this.title1Style = buildStyle(TypeScale.title1, displayFontFamily);
        this.title2Style = buildStyle(TypeScale.title2, displayFontFamily);
        this.title3Style = buildStyle(TypeScale.title3, displayFontFamily);
        this.headlineStyle = buildStyle(TypeScale.headline, displayFontFamily);
        this.bodyLargeStyle = buildStyle(TypeScale.bodyLarge, bodyFontFamily);
        this.calloutStyle = buildStyle(TypeScale.callout, bodyFontFamily);
        this.subheadStyle = buildStyle(TypeScale.subhead, bodyFontFamily);
        this.footnoteStyle = buildStyle(TypeScale.footnote, bodyFontFamily);
        this.caption1Style = buildStyle(TypeScale.caption1, bodyFontFamily);
        this.caption2Style = buildStyle(TypeScale.caption2, accentFontFamily);
        this.sectionHeaderStyle = buildStyle(TypeScale.sectionHeader, bodyFontFamily);
    }

    public final TextStyle buildStyle(TypeSpec scale, FontFamily defaultFontFamily) {
        FontFamily fontFamily = defaultFontFamily;
        float baseSize = scale.fontSize;
        float fontScale = this.fontScale;
        // Example: headline at scale 1.2 gives size 17 × 1.2 = 20.4 and line height 22 × 1.2 =
        // 26.4, while the bucket still comes from the unscaled 17.
        float fontSize = baseSize * fontScale;
        float lineHeight = scale.lineHeight * fontScale;
        FontWeight weight = new FontWeight(scale.weight);
        TypeSpec largeTitle = TypeScale.largeTitle;
        int sizeBucket = TypeScale.sizeBucket(baseSize);
        float letterSpacingValue = scale.letterSpacing;
        // Larger sizes use half the letter spacing
        float letterSpacing = (sizeBucket > 14 ? letterSpacingValue * 0.5F : letterSpacingValue) * fontScale;
        HashMap cache = FontWeightCache.cache;
        // This is an identity comparison: only the exact instance held by
        // FontWeightCache.defaultWeights is replaced, and any other family passes through.
        if (defaultFontFamily != null && defaultFontFamily == FontWeightCache.defaultWeights.getValue()) {
            Object fontWeightSettings;
            // Any throwable from the lookup is captured as a Result failure, and in that case the
            // original family is kept instead of failing the style build.
            try {
                fontWeightSettings = FontWeightCache.fontFamily(sizeBucket);
            } catch (Throwable th) {
                fontWeightSettings = ResultKt.createFailure(th);
            }
            fontFamily = (FontFamily) (fontWeightSettings instanceof Result.Failure ? fontFamily : fontWeightSettings);
        }
        return ComposeJava.textStyle(fontSize, weight, fontFamily, letterSpacing, lineHeight);
    }

    public final TextStyle styleFor(String role) {
        TypeSpec largeTitle = TypeScale.largeTitle;
        TextStyle textStyle;
        TypeSpec spec;
        switch (role) {
            case "button":
                // Button and label build their own specs on every call instead of using TypeScale
                // constants.
                spec = new TypeSpec(16.0F, 20.0F, -0.18F, 600);
                break;
            case "display":
                spec = TypeScale.title1;
                break;
            case "title":
                spec = TypeScale.title3;
                break;
            case "heading":
                spec = TypeScale.headline;
                break;
            case "body":
                spec = TypeScale.callout;
                break;
            case "secondary":
                spec = TypeScale.footnote;
                break;
            case "bodySmall":
                spec = TypeScale.footnote;
                break;
            case "caption":
                spec = TypeScale.caption1;
                break;
            case "label":
                spec = new TypeSpec(13.0F, 18.0F, -0.04F, 500);
                break;
            default:
                spec = null;
                break;
        }
        // Display, title and heading use the display family, button and label the accent family,
        // and all other matched roles the body family. Unknown roles give null, so callers must
        // handle a missing style.
        if (spec != null) {
            switch (role) {
                case "heading":
                    textStyle = buildStyle(spec, this.displayFontFamily);
                    break;
                case "display":
                    textStyle = buildStyle(spec, this.displayFontFamily);
                    break;
                case "title":
                    textStyle = buildStyle(spec, this.displayFontFamily);
                    break;
                case "button":
                    textStyle = buildStyle(spec, this.accentFontFamily);
                    break;
                case "label":
                    textStyle = buildStyle(spec, this.accentFontFamily);
                    break;
                default:
                    textStyle = buildStyle(spec, this.bodyFontFamily);
                    break;
            }
        } else {
            textStyle = null;
        }
        return textStyle;
    }
}

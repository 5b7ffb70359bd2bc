/*
 * Holds the theme model and turns theme JSON into the active theme. applyJson reads each key over
 * DEFAULT, so any key that is missing or unparseable keeps the default's value, and then replaces
 * the active ThemeSpec in a single assignment. The active theme lives in Compose state, so
 * composables reading activeTheme follow each replacement. ThemeSpec derives its shapes,
 * typography and dimensions itself; none of these are read straight from the JSON.
 */
package app.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.json.JSONException
import org.json.JSONObject

/** Spacing scale of a theme, in dp. */
class SpacingScale(
    @JvmField val tiny: Float,
    @JvmField val xsmall: Float,
    @JvmField val small: Float,
    @JvmField val medium: Float,
    @JvmField val large: Float,
    @JvmField val xlarge: Float,
)

/**
 * Icon sizes of a theme for the compact, medium and expanded window width classes, in dp, and the
 * scale a pressed control shrinks to (0 or less turns the press effect off).
 */
class Dimensions(
    @JvmField val compactIconSize: Float,
    @JvmField val mediumIconSize: Float,
    @JvmField val expandedIconSize: Float,
    @JvmField val pressScale: Float,
)

/** Colour overrides (ARGB) and contrast settings that a theme may carry. */
class StyleOverrides(
    @JvmField val onAccent: Int?,
    @JvmField val scrim: Int?,
    @JvmField val accent: Int?,
    @JvmField val surface: Int?,
    @JvmField val background: Int?,
    @JvmField val contrast: Float,
    @JvmField val highContrast: Boolean,
)

/**
 * applyJson picks Compact only when the JSON's mode is exactly "compact"; any other value, or no
 * value, gives Full.
 */
enum class DisplayMode { Full, Compact }

/** Corner shapes of a theme, built from its corner sizes in dp. */
class ThemeShapes(extraSmall: Float, small: Float, medium: Float, large: Float) {
    /**
     * A RoundedCornerShape built from one size rounds all four corners by that many dp.
     */
    @JvmField val extraSmall: CornerBasedShape = RoundedCornerShape(extraSmall.dp)
    @JvmField val small: CornerBasedShape = RoundedCornerShape(small.dp)
    @JvmField val medium: CornerBasedShape = RoundedCornerShape(medium.dp)
    @JvmField val large: CornerBasedShape = RoundedCornerShape(large.dp)
}

/** Text styles of a theme. */
class ThemeTypography(family: FontFamily) {
    /**
     * Sizes, line heights and weights are fixed here; only the font family passed in varies.
     */
    @JvmField val largeTitle = TextStyle(fontFamily = family, fontSize = 34.sp, lineHeight = 41.sp, fontWeight = FontWeight.Bold)
    @JvmField val display = TextStyle(fontFamily = family, fontSize = 28.sp, lineHeight = 34.sp, fontWeight = FontWeight.Bold)
    @JvmField val headline = TextStyle(fontFamily = family, fontSize = 22.sp, lineHeight = 28.sp, fontWeight = FontWeight.SemiBold)
    @JvmField val title = TextStyle(fontFamily = family, fontSize = 17.sp, lineHeight = 22.sp, fontWeight = FontWeight.SemiBold)
    @JvmField val body = TextStyle(fontFamily = family, fontSize = 16.sp, lineHeight = 22.sp)
    @JvmField val bodySmall = TextStyle(fontFamily = family, fontSize = 14.sp, lineHeight = 20.sp)
    @JvmField val button = TextStyle(fontFamily = family, fontSize = 16.sp, lineHeight = 20.sp, fontWeight = FontWeight.SemiBold)
    @JvmField val label = TextStyle(fontFamily = family, fontSize = 13.sp, lineHeight = 18.sp, fontWeight = FontWeight.Medium)
    @JvmField val labelSmall = TextStyle(fontFamily = family, fontSize = 11.sp, lineHeight = 13.sp, fontWeight = FontWeight.Medium)
    @JvmField val caption = TextStyle(fontFamily = family, fontSize = 12.sp, lineHeight = 16.sp)
    /**
     * mono and emphasis set a single attribute each and leave size and line height unspecified.
     */
    @JvmField val mono = TextStyle(fontFamily = FontFamily.Monospace)
    @JvmField val emphasis = TextStyle(fontWeight = FontWeight.SemiBold)
}

/** One theme: its colours, shapes, spacing, type and options. */
class ThemeSpec(
    @JvmField val id: String,
    @JvmField val isDark: Boolean,
    @get:JvmName("getBackground") val background: Color,
    @get:JvmName("getSurface") val surface: Color,
    @get:JvmName("getSurfaceRaised") val surfaceRaised: Color,
    @get:JvmName("getOutline") val outline: Color,
    @get:JvmName("getTextPrimary") val textPrimary: Color,
    @get:JvmName("getTextSecondary") val textSecondary: Color,
    @get:JvmName("getTextTertiary") val textTertiary: Color,
    @get:JvmName("getTextMuted") val textMuted: Color,
    @get:JvmName("getDivider") val divider: Color,
    @get:JvmName("getAccent") val accent: Color,
    @get:JvmName("getAccentDeep") val accentDeep: Color,
    @get:JvmName("getSuccess") val success: Color,
    @get:JvmName("getDanger") val danger: Color,
    @get:JvmName("getWarning") val warning: Color,
    @get:JvmName("getInfo") val info: Color,
    @JvmField val palette: List<Color>,
    @get:JvmName("getTeal") val teal: Color,
    @get:JvmName("getRed") val red: Color,
    @get:JvmName("getFallback") val fallback: Color,
    @JvmField val spacing: SpacingScale,
    @JvmField val overrides: StyleOverrides,
    @JvmField val mode: DisplayMode,
    @JvmField val layers: List<Color>,
    @JvmField val fontScale: Float,
    @JvmField val extras: ThemeExtras,
) {
    /**
     * Corner sizes 4, 8, 12 and 16 dp scale with extras.radiusScale; for example, radiusScale 1.5
     * gives 6, 12, 18 and 24 dp.
     */
    @JvmField val shapes = ThemeShapes(4f * extras.radiusScale, 8f * extras.radiusScale, 12f * extras.radiusScale, 16f * extras.radiusScale)
    /**
     * Always FontFamily.Default; no theme value changes the family here.
     */
    @JvmField val typography = ThemeTypography(FontFamily.Default)
    /**
     * Only the compact icon size comes from SpacingTokens; medium 28 dp, expanded 32 dp and press
     * scale 0.97 are the same for every theme.
     */
    @JvmField val dimens = Dimensions(SpacingTokens.iconSize, 28f, 32f, 0.97f)
}

/**
 * The theme store: the built-in default, the active theme, and [applyJson] for the theme JSON that
 * ThemeSync loads.
 */
object ThemeParser {
    /**
     * Besides being the starting theme, DEFAULT supplies every value applyJson does not find. Its
     * palette, fallback, spacing and layers are copied into every parsed theme unchanged.
     */
    @JvmField
    val DEFAULT = ThemeSpec(
        "default", true,
        Color(0xFF0C0A12), Color(0xFF15111F), Color(0xFF1B1628), Color(0xFF2C2542),
        Color(0xFFEDE9F8), Color(0xFF9A93B5), Color(0xFF8A83A6), Color(0xFF6B6485), Color(0xFF2A2340),
        Color(0xFF8B7CF6), Color(0xFF5B4BC4), Color(0xFF4ADE80), Color(0xFFF87171), Color(0xFFF5A524), Color(0xFF38BDF8),
        listOf(0xFF8B7CF6, 0xFF2DD4BF, 0xFFFB7185, 0xFF38BDF8, 0xFFA3E635, 0xFFFB923C, 0xFFE879F9, 0xFFFACC15).map { Color(it) },
        Color(0xFF26A69A), Color(0xFFEF5350), Color.DarkGray,
        SpacingScale(4f, 8f, 12f, 16f, 24f, 32f),
        StyleOverrides(null, null, null, null, null, 1.0f, false),
        DisplayMode.Full,
        listOf(Color(0xFF05040A), Color(0xFF0B0913), Color(0xFF130D24)),
        1.0f,
        ThemeExtras.DEFAULT,
    )

    /**
     * Held in mutableStateOf so that composables reading activeTheme recompose when applyJson
     * assigns a new theme.
     */
    private val active = mutableStateOf(DEFAULT)

    @JvmStatic
    fun activeTheme(): ThemeSpec = active.value

    /**
     * Makes the theme in [json] active: keys it leaves out keep the default's values. Null or blank
     * JSON brings back the default. JSON that does not parse leaves the active theme as it is and
     * gives false.
     */
    @JvmStatic
    fun applyJson(json: String?): Boolean {
        // isNullOrBlank also counts whitespace-only text as blank, so that text restores the
        // default as well.
        if (json.isNullOrBlank()) {
            active.value = DEFAULT
            return true
        }
        // The JSONObject constructor also throws for valid JSON whose top level is not an object,
        // such as an array, so that case returns false too.
        val o = try {
            JSONObject(json)
        } catch (e: JSONException) {
            return false
        }
        // Defaults come from DEFAULT, not from the active theme, so each call starts over rather
        // than layering on the previous JSON.
        val d = DEFAULT
        // optString with a null fallback gives null for a missing key; whenever parseColor yields
        // null, the default colour is used.
        fun color(key: String, def: Color) = ColorUtils.parseColor(o.optString(key, null))?.let { Color(it) } ?: def
        // Same fallback rule for numbers: a null from optNullableFloat means the default.
        fun float(key: String, def: Float) = ColorUtils.optNullableFloat(o, key) ?: def
        // glassOpacity and the four *Color values have no default and stay null when absent or
        // unparseable.
        val x = d.extras
        val extras = ThemeExtras(
            float("glow", x.glow), float("glassBlur", x.glassBlur), ColorUtils.optNullableFloat(o, "glassOpacity"),
            float("radiusScale", x.radiusScale), float("motionIntensity", x.motionIntensity), float("density", x.density),
            o.optBoolean("haptics", x.haptics), o.optString("typeStyle", x.typeStyle), o.optString("corner", x.corner),
            o.optBoolean("expressive", x.expressive), o.optString("material", x.material),
            o.optString("motionStyle", x.motionStyle), o.optString("icons", x.icons), o.optBoolean("grouped", x.grouped),
            ColorUtils.parseColor(o.optString("primaryColor", null)), ColorUtils.parseColor(o.optString("secondaryColor", null)),
            ColorUtils.parseColor(o.optString("tertiaryColor", null)), ColorUtils.parseColor(o.optString("surfaceColor", null)),
            float("cornerSmall", x.cornerSmall), float("cornerMedium", x.cornerMedium), float("cornerLarge", x.cornerLarge),
        )
        // The accent and surface overrides are taken from extras' primaryColor and surfaceColor,
        // and background from backgroundColor. contrast falls back to 1.0 and highContrast to
        // false rather than to DEFAULT's overrides.
        val overrides = StyleOverrides(
            ColorUtils.parseColor(o.optString("onAccent", null)), ColorUtils.parseColor(o.optString("scrim", null)),
            extras.primaryColor, extras.surfaceColor, ColorUtils.parseColor(o.optString("backgroundColor", null)),
            float("contrast", 1.0f), o.optBoolean("highContrast", false),
        )
        // An override beats the plain key, which beats the default. For example, when both
        // backgroundColor and background hold parseable colours, backgroundColor's colour becomes
        // the background. primaryColor likewise beats accent, and secondaryColor beats accentDeep.
        active.value = ThemeSpec(
            o.optString("id", d.id), o.optBoolean("dark", d.isDark),
            overrides.background?.let { Color(it) } ?: color("background", d.background),
            overrides.surface?.let { Color(it) } ?: color("surface", d.surface),
            color("surfaceRaised", d.surfaceRaised), color("outline", d.outline),
            color("textPrimary", d.textPrimary), color("textSecondary", d.textSecondary),
            color("textTertiary", d.textTertiary), color("textMuted", d.textMuted), color("divider", d.divider),
            overrides.accent?.let { Color(it) } ?: color("accent", d.accent),
            extras.secondaryColor?.let { Color(it) } ?: color("accentDeep", d.accentDeep),
            color("success", d.success), color("danger", d.danger), color("warning", d.warning), color("info", d.info),
            d.palette, color("teal", d.teal), color("red", d.red), d.fallback, d.spacing, overrides,
            if (o.optString("mode") == "compact") DisplayMode.Compact else DisplayMode.Full,
            d.layers, float("fontScale", d.fontScale), extras,
        )
        // The new theme has already replaced the active one at this point.
        return true
    }
}

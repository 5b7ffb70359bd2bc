/*
 * Holds a theme's extra appearance settings as an immutable value with hand-written equality,
 * hashing and printing, plus a shared DEFAULT instance. Equality and hashing cover all 21
 * properties, so two instances built from the same settings match, while printing covers only the
 * first 14.
 */
package app.ui

class ThemeExtras(
    val glow: Float,
    val glassBlur: Float,
    val glassOpacity: Float?,
    val radiusScale: Float,
    val motionIntensity: Float,
    val density: Float,
    val haptics: Boolean,
    val typeStyle: String,
    val corner: String,
    val expressive: Boolean,
    val material: String,
    val motionStyle: String,
    val icons: String,
    val grouped: Boolean,
    val primaryColor: Int?,
    val secondaryColor: Int?,
    val tertiaryColor: Int?,
    val surfaceColor: Int?,
    val cornerSmall: Float,
    val cornerMedium: Float,
    val cornerLarge: Float,
) {
    /**
     * Every property is compared, including the nullable colours and glassOpacity; two nulls
     * compare equal, and null never equals a set value.
     */
    override fun equals(other: Any?): Boolean =
        other is ThemeExtras &&
            glow == other.glow &&
            glassBlur == other.glassBlur &&
            glassOpacity == other.glassOpacity &&
            radiusScale == other.radiusScale &&
            motionIntensity == other.motionIntensity &&
            density == other.density &&
            haptics == other.haptics &&
            typeStyle == other.typeStyle &&
            corner == other.corner &&
            expressive == other.expressive &&
            material == other.material &&
            motionStyle == other.motionStyle &&
            icons == other.icons &&
            grouped == other.grouped &&
            primaryColor == other.primaryColor &&
            secondaryColor == other.secondaryColor &&
            tertiaryColor == other.tertiaryColor &&
            surfaceColor == other.surfaceColor &&
            cornerSmall == other.cornerSmall &&
            cornerMedium == other.cornerMedium &&
            cornerLarge == other.cornerLarge

    /**
     * Hashes the same 21 properties in declaration order through the list's element-wise hash.
     */
    override fun hashCode(): Int = listOf(
        glow,
        glassBlur,
        glassOpacity,
        radiusScale,
        motionIntensity,
        density,
        haptics,
        typeStyle,
        corner,
        expressive,
        material,
        motionStyle,
        icons,
        grouped,
        primaryColor,
        secondaryColor,
        tertiaryColor,
        surfaceColor,
        cornerSmall,
        cornerMedium,
        cornerLarge,
    ).hashCode()

    /**
     * Prints glow through grouped only; the four colours and three corner sizes are left out, so
     * two unequal instances can print the same text.
     */
    override fun toString(): String =
        "ThemeExtras(glow=$glow, glassBlur=$glassBlur, glassOpacity=$glassOpacity, radiusScale=$radiusScale" +
            ", motionIntensity=$motionIntensity, density=$density, haptics=$haptics, typeStyle=$typeStyle" +
            ", corner=$corner, expressive=$expressive, material=$material, motionStyle=$motionStyle" +
            ", icons=$icons, grouped=$grouped)"

    /**
     * DEFAULT leaves glassOpacity and every colour override null and sets each corner size to 16.
     * Its motionStyle is "classic", not "clarity", so fadeIn uses the 0.85 / 1500 spring when the
     * active theme carries these extras.
     */
    companion object {
        @JvmField
        val DEFAULT = ThemeExtras(
            glow = 1.0f,
            glassBlur = 0.0f,
            glassOpacity = null,
            radiusScale = 1.0f,
            motionIntensity = 1.0f,
            density = 1.0f,
            haptics = true,
            typeStyle = "classic",
            corner = "round",
            expressive = true,
            material = "solid",
            motionStyle = "classic",
            icons = "material",
            grouped = false,
            primaryColor = null,
            secondaryColor = null,
            tertiaryColor = null,
            surfaceColor = null,
            cornerSmall = 16.0f,
            cornerMedium = 16.0f,
            cornerLarge = 16.0f,
        )
    }
}

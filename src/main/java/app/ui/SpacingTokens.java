/*
 * Fixed size constants, plus spacing methods that read the active theme's spacing on every call,
 * so their results follow theme switches.
 */
package app.ui;

public abstract class SpacingTokens {
    public static final float baseSpacing = 2;
    /**
     * hairline is an alias of baseSpacing and equals 2.
     */
    public static final float hairline = baseSpacing;
    public static final float dotSize = 8;
    public static final float iconSize = 24;
    public static final float smallIconSize = 20;
    public static final float chipHeight = 32;
    public static final float iconContainerSize = 36;
    public static final float minTouchHeight = 44;
    public static final float toolbarHeight = 56;

    /** Side margin of screen content. */
    public static float horizontalPadding() {
        // Returns the same value as mediumSpacing, so changing the theme's medium spacing moves
        // screen margins too.
        return mediumSpacing();
    }

    public static float largeSpacing() {
        return ThemeParser.activeTheme().spacing.large;
    }

    public static float mediumSpacing() {
        return ThemeParser.activeTheme().spacing.medium;
    }

    public static float smallSpacing() {
        return ThemeParser.activeTheme().spacing.small;
    }

    public static float xsmallSpacing() {
        return ThemeParser.activeTheme().spacing.xsmall;
    }

    public static float tinySpacing() {
        return ThemeParser.activeTheme().spacing.tiny;
    }
}

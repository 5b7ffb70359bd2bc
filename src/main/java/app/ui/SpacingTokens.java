package app.ui;

/**
 * baseSpacing is fixed at 2. The other sizes come from the active theme on each call and follow
 * theme changes.
 */
public abstract class SpacingTokens {
    public static final float baseSpacing = 2;

    public static float largeSpacing() {
        return ThemeHolder.activeTheme().spacing.large;
    }

    public static float mediumSpacing() {
        return ThemeHolder.activeTheme().spacing.medium;
    }

    public static float smallSpacing() {
        return ThemeHolder.activeTheme().spacing.small;
    }

    public static float xsmallSpacing() {
        return ThemeHolder.activeTheme().spacing.xsmall;
    }

    public static float tinySpacing() {
        return ThemeHolder.activeTheme().spacing.tiny;
    }
}

package app.ui;

import androidx.compose.foundation.shape.CornerBasedShape;

public abstract class ThemeBrushTokens {
    public static final int defaultIndex = 0;

    /**
     * Shapes are read from the active theme on every call, so theme switches apply without
     * caching.
     */
    public static CornerBasedShape smallShape() {
        return ThemeParser.activeTheme().shapes.small;
    }

    public static CornerBasedShape mediumShape() {
        return ThemeParser.activeTheme().shapes.medium;
    }
}

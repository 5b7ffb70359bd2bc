package app.ui;

import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.ui.graphics.Shape;

public abstract class ThemeBrushTokens {
    public static final int defaultIndex = 0;

    static {
        Shape rippleConfig = RectangleShapeKt.getRectangleShape();
    }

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

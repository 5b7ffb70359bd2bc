package app.ui;

import shape.RippleConfig;
import shape.RippleDefaults;

public abstract class ThemeBrushTokens {
    public static final int defaultIndex = 0;

    static {
        RippleConfig rippleConfig = RippleDefaults.a;
    }

    /**
     * Brushes are read from the active theme on every call, so theme switches apply without
     * caching.
     */
    public static RippleConfig primaryBrush() {
        return ThemeHolder.activeTheme().shapes.primary;
    }

    public static RippleConfig secondaryBrush() {
        return ThemeHolder.activeTheme().shapes.secondary;
    }
}

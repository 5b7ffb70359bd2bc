package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class SurfaceThemeHolder {
    public static final ComposableLambda defaultStyle;

    static {
        IconSurfaceContent theme = IconSurfaceContent.INSTANCE;
        // This is built once when the class loads, and every read of defaultStyle gets this same
        // instance.
        defaultStyle = new ComposableLambda(2136982835, theme, false);
    }
}

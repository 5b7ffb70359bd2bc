package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ContentThemeHolder {
    public static final ComposableLambda altStyle;

    static {
        ThemeLambda theme = ThemeLambda.INSTANCE;
        altStyle = new ComposableLambda(-2135217725, theme, false);
    }
}

package app.ui;

public abstract class ContentThemeHolder {
    public static final W.a_2 altStyle;

    static {
        ThemeLambda theme = ThemeLambda.INSTANCE;
        altStyle = new W.a_2(-2135217725, theme, false);
    }
}

package app.ui;

public abstract class SurfaceThemeHolder {
    public static final W.a_2 defaultStyle;

    static {
        IconSurfaceContent theme = IconSurfaceContent.INSTANCE;
        // This is built once when the class loads, and every read of defaultStyle gets this same
        // instance.
        defaultStyle = new W.a_2(2136982835, theme, false);
    }
}

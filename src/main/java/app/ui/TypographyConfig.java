package app.ui;

public final class TypographyConfig {

    public static final TypographyConfigCompanion Companion = new TypographyConfigCompanion();
    public final String title;
    public final String subtitle;
    public final n0.g_2 titleStyle;
    public final n0.g_2 bodyStyle;
    public final int maxLines;

    public TypographyConfig(String title, n0.g_2 titleStyle, n0.g_2 bodyStyle, int maxLines) {
        this.title = title;
        this.titleStyle = titleStyle;
        this.bodyStyle = bodyStyle;
        this.maxLines = maxLines;
        // subtitle is always null, because the constructor takes no value for it.
        this.subtitle = null;
    }
}

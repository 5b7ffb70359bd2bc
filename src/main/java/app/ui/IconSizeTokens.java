package app.ui;
public abstract class IconSizeTokens {
    public static final float smallSize = 28;
    public static final float badgeInset = 36;
    public static final float glyphInset = 16;
}

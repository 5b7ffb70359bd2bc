package app.ui;

/**
 * Border widths of the design system.
 */
public abstract class BorderWidths {
    /**
     * thinBorder is the outline width AnimationDefaults.border draws under high contrast.
     */
    public static final float thinBorder = 1;
    public static final float thickBorder = 2;
}

package app.ui;

public final class FontSpec {
    public final String name;
    public final IconVariant variant;

    /**
     * Without an explicit variant, the spec defaults to IconVariant.Regular.
     */
    public FontSpec(String name) {
        this(name, IconVariant.Regular);
    }

    public FontSpec(String name, IconVariant variant) {
        this.name = name;
        this.variant = variant;
    }
}

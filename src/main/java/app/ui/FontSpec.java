package app.ui;

public final class FontSpec {
    public final String name;
    public final IconVariant weight;

    /**
     * Without an explicit weight, the spec defaults to IconVariant.Regular.
     */
    public FontSpec(String name) {
        this(name, IconVariant.Regular);
    }

    public FontSpec(String name, IconVariant weight) {
        this.name = name;
        this.weight = weight;
    }
}

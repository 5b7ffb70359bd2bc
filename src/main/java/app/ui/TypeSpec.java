package app.ui;

/** One step of the type scale: size, line height and letter spacing in sp, and a weight of 1 to 1000. */
public final class TypeSpec {
    public final float fontSize;
    public final float lineHeight;
    public final float letterSpacing;
    public final int weight;

    public TypeSpec(float fontSize, float lineHeight, float letterSpacing, int weight) {
        this.fontSize = fontSize;
        this.lineHeight = lineHeight;
        this.letterSpacing = letterSpacing;
        this.weight = weight;
    }
}

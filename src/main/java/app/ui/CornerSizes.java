package app.ui;

public final class CornerSizes {
    public final float topStart;
    public final float topEnd;
    public final float bottomEnd;
    public final float bottomStart;
    public final float radius;
    public final B.d_2 topStartSize;
    public final B.d_2 topEndSize;
    public final B.d_2 bottomEndSize;
    public final B.d_2 bottomStartSize;
    public final B.d_2 defaultSize;

    /**
     * The four corner sizes are built once here. topStartSize takes bottomEnd, topEndSize takes
     * bottomStart and bottomEndSize takes radius.
     */
    public CornerSizes(float topStart, float topEnd, float bottomEnd, float bottomStart, float radius, T0.g_2 defaultRadius) {
        this.topStart = topStart;
        this.topEnd = topEnd;
        this.bottomEnd = bottomEnd;
        this.bottomStart = bottomStart;
        this.radius = radius;
        this.topStartSize = B.e_2.a(bottomEnd);
        this.topEndSize = B.e_2.a(bottomStart);
        this.bottomEndSize = B.e_2.a(radius);
        float zero = 0;
        // Only the top corners are rounded
        this.bottomStartSize = new B.d_2(new B.b_2(radius), new B.b_2(radius), new B.b_2(zero), new B.b_2(zero));
        B.d_2 shape;
        // With no defaultRadius, all four corners share one B.c_2(50) value.
        if (defaultRadius != null) {
            shape = B.e_2.a(defaultRadius.c);
        } else {
            B.c_2 half = new B.c_2(50);
            shape = new B.d_2(half, half, half, half);
        }

        this.defaultSize = shape;
    }
}

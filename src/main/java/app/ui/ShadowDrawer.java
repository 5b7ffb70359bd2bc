package app.ui;

public final class ShadowDrawer implements c2.c_2 {
    public final long $shadowColor;

    public ShadowDrawer(long shadowColor) {
        this.$shadowColor = shadowColor;
    }

    @Override
    public final Object invoke(Object scope) {
        j0.f_2 drawScope = (j0.f_2) scope;
        long color = h0.B_2.b(this.$shadowColor, 0.22F);
        // Half the height is recomputed on every draw, so the shape follows size changes.
        float halfHeight = g0.k_2.b(drawScope.b()) / 2.0F;
        j0.f_2.n0(drawScope, color, 0L, a2.a_2.a(halfHeight, halfHeight), null, 246);
        return P1.G_2.a;
    }
}

package app.ui;

/**
 * Draws fading strips at the start edge when a() is true and at the end edge when c() is true.
 * Both, one or neither may be drawn.
 */
public final class DividerDrawer implements c2.c_2 {
    public final float strokeWidth;
    public final u.C0_2 visibility;

    public DividerDrawer(float strokeWidth, u.C0_2 visibility) {
        this.strokeWidth = strokeWidth;
        this.visibility = visibility;
    }

    @Override
    public final Object invoke(Object drawScope) {
        y0.I drawContext = (y0.I) (j0.c_2) drawScope;
        drawContext.c();
        // strokePx sets both the strip width and the gradient length.
        float strokePx = drawContext.r(this.strokeWidth);
        u.C0_2 visibility = this.visibility;
        boolean atStart = visibility.a();
        j0.f_2 canvas = drawContext.c;

        if (atStart) {
            // Fade along the start edge
            h0.s_2 brushFactory = h0.t_2.Companion;
            h0.B_2.Companion.getClass();
            h0.B_2[] colors = new h0.B_2[2];
            long edgeColor = h0.B_2.f;
            colors[0] = new h0.B_2(edgeColor);
            long innerColor = h0.B_2.b;
            colors[1] = new h0.B_2(innerColor);
            // The edge color sits at x = 0 and fades to the inner color at x = strokePx. The strip
            // is drawn from the origin.
            h0.U_2 brush = h0.s_2.a(brushFactory, Q1.q_2.k0(colors), 0.0F, strokePx);
            long size = androidx.fragment.app.l_2.g(strokePx, g0.k_2.b(canvas.b()));
            h0.o_2.Companion.getClass();
            j0.f_2.b0(drawContext, brush, 0L, size, 0.0F, null, 6, 58);
        }

        if (visibility.c()) {
            // Fade along the end edge
            h0.s_2 brushFactory = h0.t_2.Companion;
            h0.B_2.Companion.getClass();
            h0.B_2[] colors = new h0.B_2[2];
            long innerColor = h0.B_2.b;
            colors[0] = new h0.B_2(innerColor);
            long edgeColor = h0.B_2.f;
            colors[1] = new h0.B_2(edgeColor);
            // The colors are reversed so the edge color sits at the outer edge. For a width of 400
            // and strokePx of 8, the gradient runs from 392 to 400.
            h0.U_2 brush = h0.s_2.a(brushFactory, Q1.q_2.k0(colors), g0.k_2.d(canvas.b()) - strokePx,
                    g0.k_2.d(canvas.b()));
            // The strip starts at x = width - strokePx and y = 0, for example 392 for a width of
            // 400.
            long offset = androidx.fragment.app.l_2.f(g0.k_2.d(canvas.b()) - strokePx, 0.0F);
            long size = androidx.fragment.app.l_2.g(strokePx, g0.k_2.b(canvas.b()));
            h0.o_2.Companion.getClass();
            j0.f_2.b0(drawContext, brush, offset, size, 0.0F, null, 6, 56);
        }

        return P1.G_2.a;
    }
}

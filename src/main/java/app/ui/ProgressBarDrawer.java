package app.ui;

public final class ProgressBarDrawer implements c2.c_2 {
    public final long $trackColor;
    public final O.n1_2 $progressState;
    public final long $progressColor;

    public ProgressBarDrawer(long trackColor, O.n1_2 progressState, long progressColor) {
        this.$trackColor = trackColor;
        this.$progressState = progressState;
        this.$progressColor = progressColor;
    }

    @Override
    public final Object invoke(Object scope) {
        j0.f_2 drawScope = (j0.f_2) scope;
        j0.f_2.X(0.0F, 126, this.$trackColor, 0L, drawScope);
        float width = g0.k_2.d(drawScope.b());
        float progress = ((Number) this.$progressState.getValue()).floatValue();
        // NaN progress draws an empty bar. With progress 0.5 and width 300 the filled part is 150
        // wide.
        float filledWidth = (Float.isNaN(progress) ? 0.0F : androidx.fragment.app.l_2.x(progress, 0.0F, 1.0F)) * width;
        // Nothing beyond the track is drawn at zero progress, so no minimum-width bar appears.
        if (filledWidth > 0.0F) {
            // At least as wide as it is tall so the rounded ends stay round
            long barSize = androidx.fragment.app.l_2.g(androidx.fragment.app.l_2.u(filledWidth, g0.k_2.b(drawScope.b())), g0.k_2.b(drawScope.b()));
            float halfHeight = g0.k_2.b(drawScope.b()) / 2.0F;
            long cornerRadius = a2.a_2.a(halfHeight, halfHeight);
            j0.f_2.n0(drawScope, this.$progressColor, barSize, cornerRadius, null, 242);
        }

        return P1.G_2.a;
    }
}

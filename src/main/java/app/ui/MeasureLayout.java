package app.ui;

public final class MeasureLayout implements c2.f_2 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        w0.J scope = (w0.J) obj;
        w0.G_2 measurement = (w0.G_2) obj2;
        T0.b_2 constraintsHolder = (T0.b_2) obj3;
        int intrinsicWidth = measurement.V(Integer.MAX_VALUE);
        long constraints = constraintsHolder.a_3;
        // When d(constraints) holds, the width grows to at least h(constraints). For example, if V
        // gives 120 and h is 300, targetWidth is 300; otherwise it stays 120.
        int targetWidth = T0.b_2.d(constraints) ? Math.max(intrinsicWidth, T0.b_2.h(constraints)) : intrinsicWidth;
        // The lower width passed is min(j, targetWidth), so it never exceeds the upper one,
        // targetWidth.
        w0.P_2 layout = measurement.c(T0.b_2.a(constraints, Math.min(T0.b_2.j(constraints), targetWidth), targetWidth, 0, 0, 12));
        int minWidth = T0.b_2.j(constraints);
        // The upper bound, max(minWidth, h), is never below minWidth, so y always gets a lower
        // bound that does not exceed the upper one.
        int width = androidx.fragment.app.l_2.y(layout.c, minWidth, Math.max(minWidth, T0.b_2.h(constraints)));
        int height = layout.d;
        PlacementAction placement = new PlacementAction(layout, 1);
        return scope.A(width, height, Q1.z_2.c, placement);
    }
}

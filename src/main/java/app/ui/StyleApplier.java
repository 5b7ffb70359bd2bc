package app.ui;

public final class StyleApplier implements c2.c_2 {

    public final int variant;

    public final O.n1_2 state;

    public StyleApplier(O.n1_2 state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke(Object target) {
        // The variant selects the action: cases 2 and 3 behave the same, as do case 1 and any
        // unlisted value. The state is read on every call, so the current value is applied rather
        // than the value held at construction.
        switch (this.variant) {
            case 0:
                ((h0.m0) target).c(((Number) this.state.getValue()).floatValue());
                return P1.G_2.a;
            case 1:
                {
                    j0.f_2 drawScope = (j0.f_2) target;
                    j0.f_2.X(0.0F, 126, ((h0.B_2) this.state.getValue()).a, 0L, drawScope);
                    return P1.G_2.a;
                }
            case 2:
                {
                    h0.m0 layer = (h0.m0) target;
                    O.n1_2 state = this.state;
                    layer.h(((Number) state.getValue()).floatValue());
                    layer.i(((Number) state.getValue()).floatValue());
                    return P1.G_2.a;
                }
            case 3:
                {
                    h0.m0 layer = (h0.m0) target;
                    O.n1_2 state = this.state;
                    layer.h(((Number) state.getValue()).floatValue());
                    layer.i(((Number) state.getValue()).floatValue());
                    return P1.G_2.a;
                }
            default:
                {
                    j0.f_2 drawScope = (j0.f_2) target;
                    j0.f_2.X(0.0F, 126, ((h0.B_2) this.state.getValue()).a, 0L, drawScope);
                    return P1.G_2.a;
                }
        }
    }
}

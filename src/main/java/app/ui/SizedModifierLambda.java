package app.ui;

public final class SizedModifierLambda implements c2.e_2 {
    public final float $width;
    public final a0.o_2 $modifier;
    public final long $id;
    public final float $weight;
    public final int $$changed;
    public final int $$default;

    public SizedModifierLambda(float width, a0.o_2 modifier, long id, float weight, int changed, int defaults) {
        this.$width = width;
        this.$modifier = modifier;
        this.$id = id;
        this.$weight = weight;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Captured arguments are forwarded as they are. Only $$changed gets the extra bit, and
        // $$default passes through untouched.
        int updatedChanged = O.d_2.U(this.$$changed | 1);
        float weight = this.$weight;
        int defaults = this.$$default;
        Components.ProgressRing(this.$width, this.$modifier, this.$id, weight, (O.n_2) composer, updatedChanged, defaults);
        return P1.G_2.a;
    }
}

package app.ui;

public final class ActionRowLambda implements c2.e_2 {
    public final String $label;
    public final c2.a_2 $onClick;
    public final boolean $enabled;
    public final long $id;
    public final a0.o_2 $modifier;
    public final int $$changed;

    public ActionRowLambda(String label, c2.a_2 onClick, boolean enabled, long id, a0.o_2 modifier, int changed) {
        this.$label = label;
        this.$onClick = onClick;
        this.$enabled = enabled;
        this.$id = id;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Captured arguments are forwarded unchanged. Only $$changed is passed on with the extra
        // bit.
        int updatedChanged = O.d_2.U(this.$$changed | 1);
        long id = this.$id;
        a0.o_2 modifier = this.$modifier;
        Controls.ActionButton(this.$label, this.$onClick, this.$enabled, id, modifier, (O.n_2) composer, updatedChanged);
        return P1.G_2.a;
    }
}

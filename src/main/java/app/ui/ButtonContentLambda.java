package app.ui;

public final class ButtonContentLambda implements c2.e_2 {
    public final int $kind;
    public final String $label;
    public final c2.c_2 $onClick;
    public final a0.o_2 $modifier;
    public final String $contentDescription;
    public final c2.c_2 $onLongClick;
    public final boolean $enabled;
    public final int $$changed;

    public ButtonContentLambda(String label, c2.c_2 onClick, a0.o_2 modifier, String contentDescription, c2.c_2 onLongClick, boolean enabled, int changed, int kind) {
        this.$kind = kind;
        this.$label = label;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$contentDescription = contentDescription;
        this.$onLongClick = onLongClick;
        this.$enabled = enabled;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int updatedChanged;
        // Kind 0 renders LabeledField, and every other kind renders TextInput with the same
        // arguments.
        switch(this.$kind) {
            case 0:
                updatedChanged = O.d_2.U(this.$$changed | 1);
                // $onClick fills the second parameter and $onLongClick the fifth, in both callees.
                Controls.LabeledField(this.$label, this.$onClick, this.$modifier, this.$contentDescription, this.$onLongClick, this.$enabled, (O.n_2) composer, updatedChanged);
                return P1.G_2.a;
            case 1:
                updatedChanged = O.d_2.U(this.$$changed | 1);
                Components.TextInput(this.$label, this.$onClick, this.$modifier, this.$contentDescription, this.$onLongClick, this.$enabled, (O.n_2) composer, updatedChanged);
                return P1.G_2.a;
            default:
                updatedChanged = O.d_2.U(this.$$changed | 1);
                Components.TextInput(this.$label, this.$onClick, this.$modifier, this.$contentDescription, this.$onLongClick, this.$enabled, (O.n_2) composer, updatedChanged);
                return P1.G_2.a;
        }
    }
}

package app.ui;

public final class ClickableLambda implements c2.e_2 {
    public final int $kind;
    public final a0.o_2 $modifier;
    public final Object $text;
    public final long $id;
    public final int $$changed;

    public ClickableLambda(a0.o_2 modifier, String text, long id, int changed, int kind) {
        this.$kind = kind;
        this.$modifier = modifier;
        this.$text = text;
        this.$id = id;
        this.$$changed = changed;
    }

    /**
     * Always sets kind 2 and stores the image in $text.
     */
    public ClickableLambda(n0.g_2 image, a0.o_2 modifier, long id, int changed) {
        this.$kind = 2;
        this.$text = image;
        this.$modifier = modifier;
        this.$id = id;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Kinds 0 and 1 cast $text to String, so kind 2 must come only from the image constructor.
        switch(this.$kind) {
            case 0:
                Components.Tag(this.$modifier, (String) this.$text, this.$id, (O.n_2) composer, O.d_2.U(this.$$changed | 1));
                return P1.G_2.a;
            case 1:
                Components.Tag(this.$modifier, (String) this.$text, this.$id, (O.n_2) composer, O.d_2.U(this.$$changed | 1));
                return P1.G_2.a;
            default:
                // $text has to hold an n0.g_2 here, or the cast fails.
                Components.TintedIcon((n0.g_2) this.$text, this.$modifier, this.$id, (O.n_2) composer, O.d_2.U(this.$$changed | 1));
                return P1.G_2.a;
        }
    }
}

package app.ui;

/**
 * Repeats ProgressIndicator with stored arguments. Bit 1 of changed is forced on before U.
 */
public final class ElevatedSurfaceContent implements c2.e_2 {
    public final a0.o_2 modifier;
    public final float progress;
    public final W.a_2 content;
    public final int changed;

    public ElevatedSurfaceContent(a0.o_2 modifier, float progress, W.a_2 content, int changed) {
        this.modifier = modifier;
        this.progress = progress;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        O.n_2 composer = (O.n_2) p1;
        ((Integer) p2).getClass();
        int flags = O.d_2.U(changed | 1);
        W.a_2 content = this.content;
        ProgressKt.ProgressIndicator(this.modifier, progress, content, composer, flags);
        return P1.G_2.a;
    }
}

package app.ui;

public final class ChipContent implements c2.e_2 {
    public final c2.a_2 onClick;
    public final String label;
    public final a0.o_2 modifier;
    public final int changedFlags;

    /**
     * Stored flags later get bit 1 forced on before U. The arguments are passed to AppChip in the
     * same order.
     */
    public ChipContent(c2.a_2 onClick, String label, a0.o_2 modifier, int flags) {
        this.onClick = onClick;
        this.label = label;
        this.modifier = modifier;
        this.changedFlags = flags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        O.n_2 composer = (O.n_2) o1;
        ((Integer) o2).getClass();
        int flags = O.d_2.U(changedFlags | 1);
        AppThemeKt.AppChip(this.onClick, label, modifier, composer, flags);
        return P1.G_2.a;
    }
}

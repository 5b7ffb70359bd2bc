package app.ui;

/**
 * Holds every ClickableItem argument so the call can be repeated unchanged. Field order must match
 * the parameter order used in invoke.
 */
public final class ItemComposable implements c2.e_2 {
    public final c2.a_2 onClick;
    public final String label;
    public final a0.o_2 modifier;
    public final boolean enabled;
    public final long tint;
    public final boolean highlighted;
    public final String subtitle;
    public final c2.e_2 trailing;
    public final n0.g_2 icon;
    public final int changed;

    public ItemComposable(c2.a_2 onClick, String label, a0.o_2 modifier, boolean enabled, long tint,
            boolean highlighted, String subtitle, c2.e_2 trailing, n0.g_2 icon, int changed) {
        this.onClick = onClick;
        this.label = label;
        this.modifier = modifier;
        this.enabled = enabled;
        this.tint = tint;
        this.highlighted = highlighted;
        this.subtitle = subtitle;
        this.trailing = trailing;
        this.icon = icon;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        O.n_2 composer = (O.n_2) p1;
        ((Integer) p2).getClass();
        // Bit 1 is forced on before U, and the rest of changed is passed through.
        int flags1 = O.d_2.U(changed | 1);
        AppThemeKt.ClickableItem(
            this.onClick,
            this.label,
            this.modifier,
            this.enabled,
            this.tint,
            this.highlighted,
            this.subtitle,
            this.trailing,
            this.icon,
            composer,
            flags1);

        return P1.G_2.a;
    }
}

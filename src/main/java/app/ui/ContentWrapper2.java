package app.ui;

/**
 * Every kind value runs the same AppButton call. kind only selects a switch branch, and it is the
 * last constructor argument even though it is the first field.
 */
public final class ContentWrapper2 implements c2.e_2 {
    public final int kind;
    public final String text;
    public final c2.a_2 onClick;
    public final a0.o_2 modifier;
    public final ChipVariant variant;
    public final String secondaryText;
    public final boolean loading;
    public final String iconDescription;
    public final n0.g_2 icon;
    public final int changed;
    public final int defaults;

    public ContentWrapper2(String text, c2.a_2 onClick, a0.o_2 modifier, ChipVariant variant,
                            String secondaryText, boolean loading, String iconDescription,
                            n0.g_2 icon, int changed, int defaults, int kind) {
        this.kind = kind;
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.variant = variant;
        this.secondaryText = secondaryText;
        this.loading = loading;
        this.iconDescription = iconDescription;
        this.icon = icon;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                {
                    O.n_2 composer = (O.n_2) p1;
                    ((Integer) p2).getClass();
                    // Bit 1 is forced on before U. defaults is passed through unchanged in both
                    // branches.
                    int flags = O.d_2.U(changed | 1);
                    String text = this.text;
                    n0.g_2 icon = this.icon;
                    int defaults = this.defaults;
                    // The argument order must match AppButton's parameters. text, onClick,
                    // modifier, variant, secondaryText, loading, iconDescription and icon are all
                    // passed exactly as captured.
                    AppThemeKt.AppButton(text, onClick, modifier, variant, secondaryText, this.loading, iconDescription,
                            icon, composer, flags, defaults);
                    return P1.G_2.a;
                }
            default:
                {
                    O.n_2 composer = (O.n_2) p1;
                    ((Integer) p2).getClass();
                    int flags = O.d_2.U(changed | 1);
                    String text = this.text;
                    n0.g_2 icon = this.icon;
                    int defaults = this.defaults;
                    AppThemeKt.AppButton(text, onClick, modifier, variant, secondaryText, this.loading, iconDescription,
                            icon, composer, flags, defaults);
                    return P1.G_2.a;
                }
        }
    }
}

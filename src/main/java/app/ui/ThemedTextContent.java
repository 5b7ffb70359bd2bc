package app.ui;

public final class ThemedTextContent implements c2.e_2 {
    public final int $$changed;
    public final int $$default;
    public final String $description;
    public final a0.o_2 $message;
    public final n0.g_2 $symbol;
    public final String $title;
    public final String actionLabel;
    public final c2.a_2 preview;

    public ThemedTextContent(String title, a0.o_2 modifier, String description, n0.g_2 painter, String actionLabel, c2.a_2 clickAction, int changed, int defaults) {
        this.$title = title;
        this.$message = modifier;
        this.$description = description;
        this.$symbol = painter;
        this.actionLabel = actionLabel;
        this.preview = clickAction;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        O.n_2 composer = (O.n_2) composerArg;
        ((Number) changedArg).intValue();
        // The incoming changed value is ignored. The stored flags are reused with bit 1 set, so
        // the restarted call passes exactly the arguments this object was created with.
        int updatedChanged = O.d_2.U(this.$$changed | 1);
        String title = this.$title;
        c2.a_2 clickAction = this.preview;
        int defaults = this.$$default;
        AppThemeKt.emptyState(title, this.$message, this.$description, this.$symbol, this.actionLabel, clickAction, composer, updatedChanged, defaults);
        return P1.G_2.a;
    }
}

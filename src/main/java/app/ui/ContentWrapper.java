package app.ui;

public final class ContentWrapper implements c2.e_2 {
    public final boolean $icon;
    public final boolean useDarkTheme;

    public ContentWrapper(boolean useDarkTheme, boolean icon) {
        this.useDarkTheme = useDarkTheme;
        this.$icon = icon;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        O.n_2 composer = (O.n_2) composerArg;
        O.r_2 composerImpl;
        // When the changed bits report no change and the composer can skip, the switch is not
        // recomposed at all.
        if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (O.r_2) composer).y()) {
            composerImpl.O();
        } else {
            AppThemeKt.toggleSwitch(this.useDarkTheme, null, this.$icon, composer, 48);
        }
        return P1.G_2.a;
    }
}

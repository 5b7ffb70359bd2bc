package app.ui;

public final class ButtonContent2 implements c2.e_2 {
    public final String text;
    public final c2.a_2 onClick;
    public final boolean enabled;

    public ButtonContent2(String text, boolean enabled, c2.a_2 onClick) {
        this.text = text;
        this.onClick = onClick;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        O.n_2 composer = (O.n_2) o1;
        O.r_2 composerImpl;
        if ((((Number) o2).intValue() & 3) == 2 && (composerImpl = (O.r_2) composer).y()) {
            composerImpl.O();
        } else {
            // True selects Danger and false selects Primary. No other argument depends on enabled.
            ChipVariant variant = enabled ? ChipVariant.Danger : ChipVariant.Primary;
            AppThemeKt.AppButton(text, onClick, null, variant, null, false, null, null, composer, 0, 244);
        }
        return P1.G_2.a;
    }
}

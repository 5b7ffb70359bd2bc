package app.ui;

import L.W1_2;

/** Row content with an optional leading icon or leading text, followed by the main text. */
public final class TextFieldContent implements c2.f_2 {
    public final n0.g_2 leadingIcon;
    public final String leadingText;
    public final String text;

    public TextFieldContent(n0.g_2 leadingIcon, String leadingText, String text) {
        this.leadingIcon = leadingIcon;
        this.leadingText = leadingText;
        this.text = text;
    }

    @Override
    public final Object invoke(Object param3, Object param4, Object param5) {
        y.a0_2 rowScope = (y.a0_2) param3;
        O.n_2 composer = (O.n_2) param4;
        O.r_2 composerImpl;
        if ((((Number) param5).intValue() & 0x11) == 16 && (composerImpl = (O.r_2) composer).y()) {
            composerImpl.O();
        } else {
            // A non-null leadingIcon takes precedence. leadingText is shown only when the icon is
            // null, and the main text follows in every case.
            if (this.leadingIcon != null) {
                O.r_2 iconComposer = (O.r_2) composer;
                iconComposer.U(-1263159067);
                a0.o_2 iconModifier = androidx.compose.foundation.layout.a_2.j(a0.o_2.Companion, 0.0F, 0.0F,
                        Spacing.small(), 0.0F, 11);
                float iconSize = IconSizes.small;
                AppThemeKt.IconImage(this.leadingIcon, null, iconModifier, 0L, iconSize, iconComposer, 24624, 8);
                iconComposer.q(false);
            } else {
                O.r_2 textComposer;
                if (leadingText != null) {
                    textComposer = (O.r_2) composer;
                    textComposer.U(-503113346);
                    AppTypography leadingTypography = Theme.current().typography;
                    a0.o_2 textModifier = androidx.compose.foundation.layout.a_2.j(a0.o_2.Companion, 0.0F, 0.0F,
                            Spacing.small(), 0.0F, 11);
                    W1_2.b(leadingText, textModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, leadingTypography.bodyMedium, textComposer, 0, 0, 65532);
                } else {
                    // Even with neither icon nor text, a group with its own key is opened and then
                    // closed after the if. This keeps U and q paired on every path.
                    textComposer = (O.r_2) composer;
                    textComposer.U(-503036466);
                }
                textComposer.q(false);
            }
            // The main text is always drawn with bodyLarge, whether or not a leading element was
            // emitted.
            AppTypography typography = Theme.current().typography;
            S0.w_2.Companion.getClass();
            S0.w_2 textAlign = new S0.w_2(3);
            W1_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null,
                    typography.bodyLarge, composer, 0, 0, 65022);
        }

        return P1.G_2.a;
    }
}

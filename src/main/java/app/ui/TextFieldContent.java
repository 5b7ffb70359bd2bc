package app.ui;

import L.W1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** Row content with an optional leading icon or leading text, followed by the main text. */
public final class TextFieldContent implements Function3 {
    public final ImageVector leadingIcon;
    public final String leadingText;
    public final String text;

    public TextFieldContent(ImageVector leadingIcon, String leadingText, String text) {
        this.leadingIcon = leadingIcon;
        this.leadingText = leadingText;
        this.text = text;
    }

    @Override
    public final Object invoke(Object param3, Object param4, Object param5) {
        y.a0_2 rowScope = (y.a0_2) param3;
        Composer composer = (Composer) param4;
        ComposerImpl composerImpl;
        if ((((Number) param5).intValue() & 0x11) == 16 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // A non-null leadingIcon takes precedence. leadingText is shown only when the icon is
            // null, and the main text follows in every case.
            if (this.leadingIcon != null) {
                ComposerImpl iconComposer = (ComposerImpl) composer;
                iconComposer.startReplaceGroup(-1263159067);
                Modifier iconModifier = androidx.compose.foundation.layout.a_2.j(Modifier.Companion, 0.0F, 0.0F,
                        Spacing.small(), 0.0F, 11);
                float iconSize = IconSizes.small;
                AppThemeKt.IconImage(this.leadingIcon, null, iconModifier, 0L, iconSize, iconComposer, 24624, 8);
                iconComposer.endReplaceGroup();
            } else {
                ComposerImpl textComposer;
                if (leadingText != null) {
                    textComposer = (ComposerImpl) composer;
                    textComposer.startReplaceGroup(-503113346);
                    AppTypography leadingTypography = Theme.current().typography;
                    Modifier textModifier = androidx.compose.foundation.layout.a_2.j(Modifier.Companion, 0.0F, 0.0F,
                            Spacing.small(), 0.0F, 11);
                    W1_2.b(leadingText, textModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, leadingTypography.bodyMedium, textComposer, 0, 0, 65532);
                } else {
                    // Even with neither icon nor text, a group with its own key is opened and then
                    // closed after the if. This keeps U and q paired on every path.
                    textComposer = (ComposerImpl) composer;
                    textComposer.startReplaceGroup(-503036466);
                }
                textComposer.endReplaceGroup();
            }
            // The main text is always drawn with bodyLarge, whether or not a leading element was
            // emitted.
            AppTypography typography = Theme.current().typography;
            S0.w_2.Companion.getClass();
            S0.w_2 textAlign = new S0.w_2(3);
            W1_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null,
                    typography.bodyLarge, composer, 0, 0, 65022);
        }

        return Unit.INSTANCE;
    }
}

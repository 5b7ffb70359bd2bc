package app.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.style.TextAlign;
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
        RowScope rowScope = (RowScope) param3;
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
                Modifier iconModifier = ComposeJava.padding(Modifier.Companion, 0.0F, 0.0F,
                        SpacingTokens.smallSpacing(), 0.0F);
                float iconSize = IconSizeTokens.smallSize;
                AppThemeKt.ThemeIcon(this.leadingIcon, null, iconModifier, 0L, iconSize, iconComposer, 24624, 8);
                iconComposer.endReplaceGroup();
            } else {
                ComposerImpl textComposer;
                if (leadingText != null) {
                    textComposer = (ComposerImpl) composer;
                    textComposer.startReplaceGroup(-503113346);
                    ThemeTypography leadingTypography = ThemeParser.activeTheme().typography;
                    Modifier textModifier = ComposeJava.padding(Modifier.Companion, 0.0F, 0.0F,
                            SpacingTokens.smallSpacing(), 0.0F);
                    ComposeJava.text(leadingText, textModifier, 0, leadingTypography.body, textComposer, 0);
                } else {
                    // Even with neither icon nor text, a group with its own key is opened and then
                    // closed after the if. This keeps the group start and end calls paired on every path.
                    textComposer = (ComposerImpl) composer;
                    textComposer.startReplaceGroup(-503036466);
                }
                textComposer.endReplaceGroup();
            }
            // The main text is always drawn with the body style, whether or not a leading element was
            // emitted.
            ThemeTypography typography = ThemeParser.activeTheme().typography;
            TextAlign.Companion.getClass();
            int textAlign = 3;
            ComposeJava.text(this.text, Modifier.Companion, textAlign, typography.body, composer, 0);
        }

        return Unit.INSTANCE;
    }
}

/*
 * Composable text lambda that draws the captured string through ComposeJava.text with
 * Modifier.Companion, a fixed 0 argument and a style looked up in the active theme.
 * ThemeParser.activeTheme() is read on each non-skipped pass, not cached in the object.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * kind picks the typography: 0 uses the headline style, 1 uses no style, 2 uses the title style, and
 * any other value uses the headline style.
 */
public final class TextContent implements Function2 {
    /**
     * Fixed at construction and read on every invoke to choose the switch case.
     */
    public final int kind;
    public final String text;

    /**
     * kind is the second argument, so new TextContent(s, 2) produces title-styled text.
     */
    public TextContent(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) p1;
                    ComposerImpl composerImpl;
                    // The body is skipped only when the low two bits equal 2 and getSkipping() is true.
                    // Every case uses this same check.
                    if ((((Number) p2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        // The theme is read only on passes that are not skipped. A skipped pass
                        // keeps the text emitted earlier.
                        ThemeTypography typography = ThemeParser.activeTheme().typography;
                        // The 0 before the style and the final 0 are the same in every case, and
                        // only the style argument varies.
                        ComposeJava.text(text, Modifier.Companion, 0, typography.headline, composer, 0);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) p1;
                    ComposerImpl composerImpl;
                    if ((((Number) p2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        // Unlike the other cases, this one passes no style, so the text takes the
                        // ambient LocalTextStyle.
                        ComposeJava.text(text, Modifier.Companion, 0, null, composer, 0);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) p1;
                    ComposerImpl composerImpl;
                    if ((((Number) p2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        ThemeTypography typography = ThemeParser.activeTheme().typography;
                        // Same call as case 0 except that it passes the title style.
                        ComposeJava.text(text, Modifier.Companion, 0, typography.title, composer, 0);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) p1;
                    ComposerImpl composerImpl;
                    if ((((Number) p2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        ThemeTypography typography = ThemeParser.activeTheme().typography;
                        // Repeats case 0, so kind 5, for instance, draws the same headline text as
                        // kind 0.
                        ComposeJava.text(text, Modifier.Companion, 0, typography.headline, composer, 0);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}

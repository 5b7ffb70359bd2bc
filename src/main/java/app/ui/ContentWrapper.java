/*
 * Composable content lambda that draws a toggle switch from two captured booleans by passing them,
 * with fixed flag values 48 and 2, to AppThemeKt.toggleSwitch.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentWrapper implements Function2 {
    public final boolean $icon;
    public final boolean useDarkTheme;

    public ContentWrapper(boolean useDarkTheme, boolean icon) {
        this.useDarkTheme = useDarkTheme;
        this.$icon = icon;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ComposerImpl composerImpl;
        // Low changed bits equal to 2 mean nothing changed; together with a skipping composer, the
        // group is reused rather than redrawn.
        if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            AppThemeKt.toggleSwitch(this.useDarkTheme, null, this.$icon, composer, 48, 2);
        }
        return Unit.INSTANCE;
    }
}

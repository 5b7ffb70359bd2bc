/*
 * Holds one composable body that either skips its group or calls content with the captured scope.
 */
package app.ui;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** ScreenScaffold's body: runs the screen content in the scope of the measured box. */
public final class ScaffoldContent implements Function2 {
    public final int kind;
    public final ComposableLambda content;
    public final BoxWithConstraintsScope scope;

    public ScaffoldContent(int kind, ComposableLambda content, BoxWithConstraintsScope scope) {
        this.kind = kind;
        this.content = content;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // It skips only when the low two bits of changedArg are exactly 2 and the composer allows
        // skipping. For example, 6 (binary 110) may skip, while 0 or 1 always runs content.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The content gets 0 as its own changed flags.
            content.invoke(scope, composer, 0);
        }
        return Unit.INSTANCE;
    }
}

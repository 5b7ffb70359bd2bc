/*
 * Adapts a composable lambda to the (Composer, changed) function shape Compose calls for a slot.
 * When the low two bits of changed equal 2 and the composer is skipping, the whole group is
 * skipped. Otherwise content runs with a changed value of 0, and Unit is returned either way.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A panel's body: runs the panel content inside the glass level the panel provides. */
public final class BoxContent implements Function2 {
    public final ComposableLambda content;
    public final int kind;

    public BoxContent(ComposableLambda content, int kind) {
        this.content = content;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            content.invoke(composer, 0);
        }
        return Unit.INSTANCE;
    }
}

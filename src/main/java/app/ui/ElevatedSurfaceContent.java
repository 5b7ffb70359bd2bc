/*
 * Restart-scope callback that ProgressIndicator registers. On recomposition, invoke calls
 * ProgressIndicator again with the modifier, progress and content captured on the first call,
 * using the Composer it is handed.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Repeats ProgressIndicator with stored arguments. Bit 1 of changed is forced on before updateChangedFlags.
 */
public final class ElevatedSurfaceContent implements Function2 {
    public final Modifier modifier;
    public final float progress;
    public final ComposableLambda content;
    /**
     * The caller's original flags, not the word computed inside ProgressIndicator. invoke ignores
     * its Integer argument and builds the flags from this field.
     */
    public final int changed;

    public ElevatedSurfaceContent(Modifier modifier, float progress, ComposableLambda content, int changed) {
        this.modifier = modifier;
        this.progress = progress;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        ComposableLambda content = this.content;
        ProgressKt.ProgressIndicator(this.modifier, progress, content, composer, flags);
        return Unit.INSTANCE;
    }
}

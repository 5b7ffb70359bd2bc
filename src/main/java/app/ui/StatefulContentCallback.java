/*
 * Replays one of two wrapper composables when the runtime invokes it with a Composer and an
 * Integer: mode 0 calls ScreenScaffold, and any other mode calls AppThemeKt.panel, each with the
 * stored modifier and ComposableLambda.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class StatefulContentCallback implements Function2 {
    public final int mode;
    public final Modifier modifier;
    public final ComposableLambda wrapper;
    public final int flags;

    /**
     * The parameter order (modifier, wrapper, flags, mode) differs from the field order, so
     * callers pass the mode last.
     */
    public StatefulContentCallback(Modifier modifier, ComposableLambda wrapper, int flags, int mode) {
        this.mode = mode;
        this.modifier = modifier;
        this.wrapper = wrapper;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is only null-checked through getClass; neither branch uses its
        // value.
        switch (mode) {
            case 0:
                {
                    // The flags field is what feeds updateChangedFlags after OR-ing bit 1. It is
                    // the changed-flags source in both branches, not a size.
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    ComposableLambda wrapper = this.wrapper;
                    ScreenSizeKt.ScreenScaffold(this.modifier, wrapper, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    ComposableLambda wrapper = this.wrapper;
                    // The cast to Function2 succeeds because ComposableLambda implements the
                    // Kotlin function interfaces, Function2 among them.
                    AppThemeKt.panel(this.modifier, (Function2) wrapper, composer, changedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}

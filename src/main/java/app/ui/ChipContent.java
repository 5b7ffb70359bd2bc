/*
 * Replays a BackButton call when its restart scope recomposes. The constructor captures the click
 * handler, label, modifier and changed word. invoke passes them back to BackButton with the
 * Composer it is handed.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Recomposition lambda for BackButton. */
public final class ChipContent implements Function2 {
    public final Function0 onClick;
    public final String label;
    public final Modifier modifier;
    public final int changedFlags;

    /**
     * Stored flags later get bit 1 forced on. The arguments are passed to BackButton in the
     * same order.
     */
    public ChipContent(Function0 onClick, String label, Modifier modifier, int flags) {
        this.onClick = onClick;
        this.label = label;
        this.modifier = modifier;
        this.changedFlags = flags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        ((Integer) o2).getClass();
        // The Integer given to invoke is only type-checked by the getClass call above. The flags
        // come from the stored word instead.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        AppThemeKt.BackButton(this.onClick, label, modifier, composer, flags);
        return Unit.INSTANCE;
    }
}

/*
 * Restarts the Label chip: holds the arguments of one Label call and, when invoked with a
 * composer, calls SurfaceChipsKt.Label again with them, ignoring its own second argument.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionRowLambda implements Function2 {
    public final String $label;
    public final Function0 $onClick;
    public final boolean $enabled;
    public final long $id;
    public final Modifier $modifier;
    /**
     * Changed-flags bitmask captured from the original call; the rerun derives its flags from this
     * value.
     */
    public final int $$changed;

    public ActionRowLambda(String label, Function0 onClick, boolean enabled, long id, Modifier modifier, int changed) {
        this.$label = label;
        this.$onClick = onClick;
        this.$enabled = enabled;
        this.$id = id;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // ORs in 1 to set the lowest flag bit before updateChangedFlags adjusts the mask for the
        // rerun.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        long id = this.$id;
        Modifier modifier = this.$modifier;
        SurfaceChipsKt.Label(this.$label, this.$onClick, this.$enabled, id, modifier, (Composer) composer, updatedChanged);
        return Unit.INSTANCE;
    }
}

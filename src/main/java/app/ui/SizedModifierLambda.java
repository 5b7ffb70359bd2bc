/*
 * Restarts dsProgressBar with the width, modifier, id and weight captured from the original call,
 * passing the composer it receives and ignoring its second argument.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SizedModifierLambda implements Function2 {
    public final float $width;
    public final Modifier $modifier;
    public final long $id;
    public final float $weight;
    public final int $$changed;
    /**
     * Defaults mask, passed to dsProgressBar as captured, unlike the changed flags.
     */
    public final int $$default;

    public SizedModifierLambda(float width, Modifier modifier, long id, float weight, int changed, int defaults) {
        this.$width = width;
        this.$modifier = modifier;
        this.$id = id;
        this.$weight = weight;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Sets bit 0 of the stored flags, then lets updateChangedFlags adjust them for the rerun.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        float weight = this.$weight;
        int defaults = this.$$default;
        AppThemeKt.dsProgressBar(this.$width, this.$modifier, this.$id, weight, (Composer) composer, updatedChanged, defaults);
        return Unit.INSTANCE;
    }
}

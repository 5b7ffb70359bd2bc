/*
 * Restarts one of two search-field components with a captured set of arguments. Invoking it with a
 * composer picks the component by $kind, recomputes the changed flags from the stored mask and
 * returns Unit, and the invoke's second argument is never read.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ButtonContentLambda implements Function2 {
    public final int $kind;
    public final String $label;
    public final Function1 $onClick;
    public final Modifier $modifier;
    public final String $contentDescription;
    public final Function1 $onLongClick;
    public final boolean $enabled;
    /**
     * Changed flags captured from the original call; only a modified copy of them reaches the
     * component.
     */
    public final int $$changed;

    /**
     * Takes kind as its last parameter although it is the first field assigned, so callers pass it
     * after changed.
     */
    public ButtonContentLambda(String label, Function1 onClick, Modifier modifier, String contentDescription, Function1 onLongClick, boolean enabled, int changed, int kind) {
        this.$kind = kind;
        this.$label = label;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$contentDescription = contentDescription;
        this.$onLongClick = onLongClick;
        this.$enabled = enabled;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int updatedChanged;
        // Kind 0 renders SearchField, and every other kind renders DsSearchField with the same
        // arguments.
        switch(this.$kind) {
            case 0:
                // Each branch sets bit 0 of the captured mask and passes it through
                // updateChangedFlags before calling the component.
                updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                SurfaceChipsKt.SearchField(this.$label, this.$onClick, this.$modifier, this.$contentDescription, this.$onLongClick, this.$enabled, (Composer) composer, updatedChanged);
                return Unit.INSTANCE;
            case 1:
                updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // Unlike SearchField, DsSearchField takes one more int, passed as 0 on both
                // non-zero-kind branches.
                AppThemeKt.DsSearchField(this.$label, this.$onClick, this.$modifier, this.$contentDescription, this.$onLongClick, this.$enabled, (Composer) composer, updatedChanged, 0);
                return Unit.INSTANCE;
            default:
                updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                AppThemeKt.DsSearchField(this.$label, this.$onClick, this.$modifier, this.$contentDescription, this.$onLongClick, this.$enabled, (Composer) composer, updatedChanged, 0);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Restart lambda that reruns AppThemeKt.SegmentedControl with the items, selected index, select
 * callback and modifier captured at construction, so a recompose scope can draw the control again
 * without its caller.
 */
package app.ui;

import java.util.ArrayList;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListContent implements Function2 {
    public final int $$changed;
    public final int $$changed$1;
    public final Function1 $viewModel;
    public final ArrayList $variableInfo;
    public final Modifier $visibilityState;

    /**
     * The selected argument is stored in $$changed and passed as the second argument to
     * SegmentedControl.
     */
    public ListContent(ArrayList items, int selected, Function1 onSelect, Modifier modifier, int changed) {
        this.$variableInfo = items;
        this.$$changed = selected;
        this.$viewModel = onSelect;
        this.$visibilityState = modifier;
        this.$$changed$1 = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The stored flags get their lowest bit set to force the call and pass through
        // updateChangedFlags before reaching SegmentedControl; the changed argument received here
        // is read but ignored.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed$1 | 1);
        ArrayList items = this.$variableInfo;
        Function1 onSelect = this.$viewModel;
        Modifier modifier = this.$visibilityState;
        AppThemeKt.SegmentedControl(items, this.$$changed, onSelect, modifier, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}

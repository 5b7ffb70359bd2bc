package app.ui;

import java.util.ArrayList;

public final class ListContent implements c2.e_2 {
    public final int $$changed;
    public final int $$changed$1;
    public final c2.c_2 $viewModel;
    public final ArrayList $variableInfo;
    public final a0.o_2 $visibilityState;

    /**
     * The selected argument is stored in $$changed and passed as the second argument to
     * showPageIndicator.
     */
    public ListContent(ArrayList items, int selected, c2.c_2 onSelect, a0.o_2 modifier, int changed) {
        this.$variableInfo = items;
        this.$$changed = selected;
        this.$viewModel = onSelect;
        this.$visibilityState = modifier;
        this.$$changed$1 = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        O.n_2 composer = (O.n_2) composerArg;
        ((Number) changedArg).intValue();
        // The stored changed flags are reused with bit 1 set, and the incoming value is ignored.
        int updatedChanged = O.d_2.U(this.$$changed$1 | 1);
        ArrayList items = this.$variableInfo;
        c2.c_2 onSelect = this.$viewModel;
        a0.o_2 modifier = this.$visibilityState;
        AppThemeKt.showPageIndicator(items, this.$$changed, onSelect, modifier, composer, updatedChanged);
        return P1.G_2.a;
    }
}

package app.ui;

import composable.ComposableLambda;
import core.UnitResult;
import functions.SegmentComposeLambda;
import runtime.ComposeSetter;
import runtime.Composer;
import ui.Modifier;

/**
 * Deferred composable call. Mode 0 runs ScreenSizeKt.ScreenScaffold, and any other mode runs
 * AppThemeKt.panel with the same modifier and wrapper.
 */
public final class StatefulContentCallback implements SegmentComposeLambda {
    public final int mode;
    public final Modifier modifier;
    public final ComposableLambda wrapper;
    public final int padding;

    public StatefulContentCallback(Modifier modifier, ComposableLambda wrapper, int padding, int mode) {
        this.mode = mode;
        this.modifier = modifier;
        this.wrapper = wrapper;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (mode) {
            case 0:
                {
                    // The padding field is what feeds updateChangedFlags after OR-ing bit 1. It is
                    // the changed-flags source in both branches, not a size.
                    int changedFlags = ComposeSetter.updateChangedFlags(this.padding | 1);
                    ComposableLambda wrapper = this.wrapper;
                    ScreenSizeKt.ScreenScaffold(this.modifier, wrapper, composer, changedFlags);
                    return UnitResult.INSTANCE;
                }
            default:
                {
                    int changedFlags = ComposeSetter.updateChangedFlags(this.padding | 1);
                    ComposableLambda wrapper = this.wrapper;
                    AppThemeKt.panel(this.modifier, wrapper, composer, changedFlags);
                    return UnitResult.INSTANCE;
                }
        }
    }
}

/*
 * Coroutine body that copies a bottom sheet's current value into a MutableState and gives haptic
 * feedback when the new value is not Hidden. It runs to completion without suspending, so one pass
 * compares, copies and optionally clicks.
 */
package app.ui;

import android.view.View;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SheetValue;
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class VisibilityEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View view;
    public final MutableState visibility;
    public final SheetState transition;

    public VisibilityEffect(SheetState transition, View view, MutableState visibility, Continuation continuation) {
        super(2, continuation);
        this.transition = transition;
        this.view = view;
        this.visibility = visibility;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each invocation gets a new instance bound to the given continuation, carrying the same
        // sheet, view and state.
        return new VisibilityEffect(transition, view, visibility, continuation);
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        CoroutineScope scope = (CoroutineScope) scopeArg;
        Continuation continuation = (Continuation) continuationArg;
        Unit unit = Unit.INSTANCE;
        ((VisibilityEffect) create(scope, continuation)).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The state is written only on a real change of value, so runs with the sheet unchanged
        // neither update it nor trigger haptics. A change to Hidden updates the state without a
        // click.
        if (this.transition.getCurrentValue() != this.visibility.getValue()) {
            this.visibility.setValue(this.transition.getCurrentValue());
            if (this.transition.getCurrentValue() != SheetValue.Hidden) {
                AppThemeKt.performHapticClick(this.view);
            }
        }
        return Unit.INSTANCE;
    }
}

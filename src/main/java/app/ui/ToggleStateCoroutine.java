/*
 * Coroutine body that marks a completion flag: each run sets the captured MutableState to true and
 * returns Unit, with no suspension point.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ToggleStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState $completed$delegate;

    public ToggleStateCoroutine(MutableState completed, Continuation continuation) {
        super(2, continuation);
        this.$completed$delegate = completed;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each start gets a fresh instance that shares the same state but has its own
        // continuation.
        return new ToggleStateCoroutine(this.$completed$delegate, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ToggleStateCoroutine coroutine = (ToggleStateCoroutine) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend never suspends, so the state is set before invoke returns.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before the state is touched.
        ResultKt.throwOnFailure(result);
        this.$completed$delegate.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}

package app.ui;

public final class ToggleStateCoroutine extends V1.j_2 implements c2.e_2 {
    public final O.k0_2 $completed$delegate;

    public ToggleStateCoroutine(O.k0_2 completed, T1.d_2 continuation) {
        super(2, continuation);
        this.$completed$delegate = completed;
    }

    @Override
    public final T1.d_2 create(Object value, T1.d_2 continuation) {
        return new ToggleStateCoroutine(this.$completed$delegate, continuation);
    }

    /**
     * Runs the body synchronously on a fresh copy. The state is already true when invoke returns.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        ToggleStateCoroutine coroutine = (ToggleStateCoroutine) create(scope, (T1.d_2) continuation);
        P1.G_2 unit = P1.G_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        e2.a_2.R(result);
        // The body never suspends, so the flag is set on the first resume.
        this.$completed$delegate.setValue(Boolean.TRUE);
        return P1.G_2.a;
    }
}

package app.ui;

import android.view.View;

public final class VisibilityEffect extends V1.j_2 implements c2.e_2 {
    public final View view;
    public final O.k0_2 visibility;
    public final L.K0_2 transition;

    public VisibilityEffect(L.K0_2 transition, View view, O.k0_2 visibility, T1.d_2 continuation) {
        super(2, continuation);
        this.transition = transition;
        this.view = view;
        this.visibility = visibility;
    }

    @Override
    public final T1.d_2 create(Object value, T1.d_2 continuation) {
        return new VisibilityEffect(transition, view, visibility, continuation);
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        n2.u_2 scope = (n2.u_2) scopeArg;
        T1.d_2 continuation = (T1.d_2) continuationArg;
        P1.G_2 unit = P1.G_2.a;
        ((VisibilityEffect) create(scope, continuation)).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        U1.a_2 suspended = U1.a_2.COROUTINE_SUSPENDED;
        e2.a_2.R(result);
        // The state is written only when the transition value differs, so repeated runs with the
        // same value neither rewrite it nor repeat the haptic click.
        if (this.transition.b() != this.visibility.getValue()) {
            this.visibility.setValue(this.transition.b());
            // Settling on Hidden updates the state silently; any other value also fires a haptic
            // click.
            if (this.transition.b() != L.L0_2.Hidden) {
                AppThemeKt.performHapticClick(this.view);
            }
        }
        return P1.G_2.a;
    }
}

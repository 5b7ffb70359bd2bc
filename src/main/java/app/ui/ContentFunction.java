package app.ui;

import androidx.compose.foundation.BorderModifierNodeElement;

/**
 * Three-way content lambda chosen by kind. Kinds 0 and 1 cast captured to W.a_2 and wrap it in a
 * provided local. Any other kind casts captured to the h0.q0_2 shape of a focus border and returns
 * a modifier instead of P1.G_2.a.
 */
public final class ContentFunction implements c2.f_2 {
    public final int kind;
    public final Object captured;

    public ContentFunction(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (kind) {
            case 0:
                {
                    y.u_2 innerScope = (y.u_2) p1;
                    O.n_2 composer = (O.n_2) p2;
                    int flags = ((Number) p3).intValue();
                    O.r_2 composerImpl;
                    // Bit 6 clear means the caller did not report innerScope, so f(innerScope)
                    // supplies 4 or 2. The body is skipped only when the masked flags equal 18 and
                    // y() is true.
                    if ((((flags & 6) == 0 ? flags | (((O.r_2) composer).f(innerScope) ? 4 : 2) : flags) & 0x13) == 18
                            && (composerImpl = (O.r_2) composer).y()) {
                        composerImpl.O();
                    } else {
                        O.B_2 widthLocal = ScreenSizeKt.LocalWindowSizeClass;
                        long constraints = innerScope.b;
                        float maxWidth;
                        if (T0.b_2.d(constraints)) {
                            int width = T0.b_2.h(constraints);
                            maxWidth = innerScope.a.m0(width);
                        } else {
                            T0.g_2.Companion.getClass();
                            // With no bounded width, the int cast below turns infinity into
                            // Integer.MAX_VALUE, which rounds down to 2147483640. A bounded 413.7
                            // becomes 413 and then 408.
                            maxWidth = Float.POSITIVE_INFINITY;
                        }
                        // round down to a multiple of 8
                        O.d_2.a(widthLocal.a((int) maxWidth / 8 * 8),
                                W.g_2.c(-1319271991, new ScaffoldContent(0, (W.a_2) captured, innerScope), composer),
                                composer, 56);
                    }
                    return P1.G_2.a;
                }
            case 1:
                {
                    y.y_2 cardScope = (y.y_2) p1;
                    O.n_2 composer = (O.n_2) p2;
                    O.r_2 composerImpl;
                    if ((((Number) p3).intValue() & 0x11) == 16 && (composerImpl = (O.r_2) composer).y()) {
                        composerImpl.O();
                    } else {
                        O.d_2.a(ScopeLocals.LocalDepth.a(1),
                                W.g_2.c(1971034982, new BoxContent((W.a_2) captured, 0), composer), composer, 56);
                    }
                    return P1.G_2.a;
                }
            default:
                {
                    a0.o_2 modifier = (a0.o_2) p1;
                    O.n_2 composer = (O.n_2) p2;
                    ((Number) p3).intValue();
                    O.r_2 composerImpl = (O.r_2) composer;
                    // The groups opened here are closed by the q(false) calls later in this
                    // branch. Keep them paired when adding steps.
                    composerImpl.U(-74270857);
                    composerImpl.U(520808966);
                    // The state starts as false and is stored with d0, so later passes read it
                    // back from J() instead of resetting it.
                    Object focused = composerImpl.J();
                    O.n_2.Companion.getClass();
                    O.b0_2 empty = O.m_2.b;
                    if (focused == empty) {
                        focused = O.d_2.J(Boolean.FALSE, O.b0_2.h);
                        composerImpl.d0(focused);
                    }
                    O.k0_2 focusedState = (O.k0_2) focused;
                    Object onFocusChanged = C.Z_2.d(composerImpl, false, 520810845);
                    if (onFocusChanged == empty) {
                        onFocusChanged = new StateSetter(focusedState, 1);
                        composerImpl.d0(onFocusChanged);
                    }
                    c2.c_2 focusCallback = (c2.c_2) onFocusChanged;
                    composerImpl.q(false);
                    a0.o_2 withFocus = androidx.compose.ui.focus.a_2.b(modifier, focusCallback);
                    a0.o_2 border;
                    // draws a border only while focused
                    if ((Boolean) focusedState.getValue()) {
                        a0.l_2 companion = a0.o_2.Companion;
                        float borderWidth = Borders.focusedWidth;
                        long color = Theme.current().focusBorder;
                        h0.s0_2 brush = new h0.s0_2(color);
                        border = new BorderModifierNodeElement(borderWidth, brush, (h0.q0_2) captured);
                        companion.f(border);
                    } else {
                        // Chaining the Companion lets the same f call below serve both focused and
                        // unfocused states.
                        border = a0.o_2.Companion;
                    }
                    a0.o_2 result = withFocus.f(border);
                    composerImpl.q(false);
                    return result;
                }
        }
    }
}

package app.ui;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/** Provides the current window width (in dp) for responsive layout decisions. */
public abstract class ScreenSizeKt {

    /**
     * The default comes from DefaultValueFactory(0). A non-positive value makes
     * rememberWindowSizeClass use the configuration width.
     */
    public static final O.B_2 LocalWindowSizeClass;

    static {
        DefaultValueFactory provider = new DefaultValueFactory(0);
        O.b0_2 policy = O.b0_2.h;
        LocalWindowSizeClass = new O.B_2(policy, provider);
    }

    public static final void ScreenScaffold(a0.o_2 modifier, W.a_2 content, O.n_2 composer, int flags) {
        int changed;
        O.r_2 cc = (O.r_2) composer;
        cc.W(-799518669);

        // Bits 6 belong to modifier and bits 48 to content. A clear pair is filled from f or h,
        // giving 4 or 32 when the value changed and 2 or 16 when it did not.
        changed = (flags & 6) == 0 ? flags | (cc.f(modifier) ? 4 : 2) : flags;
        changed |= (flags & 48) == 0 ? (cc.h(content) ? 32 : 16) : 0;

        if ((changed & 19) != 18 || !cc.y()) {
            // Only modifier's bits (14) are forwarded, with 3072 added for the content lambda.
            y.e_2.a(modifier, null, false, W.g_2.c(-1047888631, new ContentFunction(content, 0), cc), cc, (changed & 14) | 3072);
        } else {
            cc.O();
        }
        O.F0_2 scope = cc.s();
        if (scope != null) {
            scope.d = new ScreenScaffoldUpdate(modifier, content, flags, 0);
        }
    }

    public static final ScreenSizeClass rememberWindowSizeClass(O.n_2 composer) {
        O.r_2 cc = (O.r_2) composer;
        cc.U(-2133419828);
        Configuration config = (Configuration) cc.k(AndroidCompositionLocals_androidKt.a);
        int capturedWidth = ((Number) cc.k(LocalWindowSizeClass)).intValue();
        // a non-positive provided width falls back to the configuration's screen width
        int w = capturedWidth > 0 ? capturedWidth : config.screenWidthDp;
        int h = config.screenHeightDp;
        // A change in h also rebuilds the object, although only w is passed. Both U calls are
        // closed by the two q(false) calls below.
        cc.U(-322499617);
        boolean a = cc.d(w);
        boolean b = cc.d(h) | a;
        Object result = cc.J();
        O.n_2.Companion.getClass();
        if (b || result == O.m_2.b) {
            result = new ScreenSizeClass(w);
            cc.d0(result);
        }
        ScreenSizeClass size = (ScreenSizeClass) result;
        cc.q(false);
        cc.q(false);
        return size;
    }
}

package app.ui;

public abstract class ProgressKt {

    /**
     * Each ProgressIndicator call provides its own IndicatorStyle through this local. The default
     * comes from ProgressIndicatorFactory(9).
     */
    public static final O.o1_2 LocalIndicatorStyle;

    static {
        ProgressIndicatorFactory provider = new ProgressIndicatorFactory(9);
        LocalIndicatorStyle = new O.o1_2(provider);
    }

    public static final void ProgressIndicator(a0.o_2 modifier, float progress, W.a_2 content, O.n_2 composer, int flags) {
        O.r_2 cc = (O.r_2) composer;
        cc.W(-763823595);

        // 0x36 fills both bit pairs of the first two parameters (0x06 and 0x30), so only content
        // is checked with h below.
        int changed = flags | 0x36;
        if ((((flags & 0x180) == 0 ? changed | (cc.h(content) ? 256 : 128) : changed) & 0x93) == 146 && cc.y()) {
            cc.O();
        } else {
            // The caller's modifier and progress are replaced here. The restart lambda below
            // therefore receives Companion and 0 whenever this branch ran.
            modifier = a0.o_2.Companion;
            progress = 0;
            cc.U(1654284217);
            Object result = cc.J();
            O.n_2.Companion.getClass();
            O.b0_2 b = O.m_2.b;
            // L.s1_2 is created once and reused while J() returns it.
            if (result == b) {
                result = new L.s1_2();
                cc.d0(result);
            }
            L.s1_2 wrapperState = (L.s1_2) result;
            cc.q(false);
            Object density = cc.J();
            if (density == b) {
                s2.c_2 scope = O.d_2.y(cc);
                O.A_2 centerBox = new O.A_2(scope);
                cc.d0(centerBox);
                density = centerBox;
            }
            s2.c_2 capturedDensity = ((O.A_2) density).c;
            cc.U(1654287115);
            // IndicatorStyle is rebuilt only when f reports a different capturedDensity or the
            // slot is empty.
            boolean uiState = cc.f(capturedDensity);
            Object outerBox = cc.J();
            if (uiState || outerBox == b) {
                outerBox = new IndicatorStyle(wrapperState, capturedDensity);
                cc.d0(outerBox);
            }
            IndicatorStyle styleObj = (IndicatorStyle) outerBox;
            cc.q(false);
            O.d_2.a(LocalIndicatorStyle.a(styleObj),
                    W.g_2.c(531152213, new SegmentRowContent(modifier, content, wrapperState, progress), cc), cc, 56);
        }
        O.F0_2 scope = cc.s();
        if (scope != null) {
            scope.d = new ElevatedSurfaceContent(modifier, progress, content, flags);
        }
    }
}

package app.ui;

public final class ThemeLambda implements c2.f_2 {

    public static final ThemeLambda emptyContent;

    public static final ThemeLambda snackbarContent;

    public static final ThemeLambda fadeInModifier;

    public final int variant;

    static {
        emptyContent = new ThemeLambda(0);
        snackbarContent = new ThemeLambda(1);
        fadeInModifier = new ThemeLambda(2);
    }

    public ThemeLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        int notChangedFlag = 2;
        P1.G_2 unitResult = P1.G_2.a;
        // The variant picks one of three bodies, and the static instances fix it to 0, 1 and 2
        // respectively.
        switch (this.variant) {
            case 0:
                {
                    y.a0_2 scope = (y.a0_2) first;
                    O.n_2 composer = (O.n_2) second;
                    // Variant 0 emits nothing and only skips when it is allowed to.
                    if ((((Number) third).intValue() & 0x11) == 16) {
                        O.r_2 composerImpl = (O.r_2) composer;
                        if (composerImpl.y()) {
                            composerImpl.O();
                        }
                    }
                    return unitResult;
                }
            case 1:
                {
                    L.p1_2 snackbarData = (L.p1_2) first;
                    O.n_2 composer = (O.n_2) second;
                    int changed = ((Number) third).intValue();
                    // When the caller supplied no change bits for snackbarData, they are filled in
                    // from composer.f, giving 4 on true and 2 on false.
                    if ((changed & 6) == 0) {
                        changed |= ((O.r_2) composer).f(snackbarData) ? 4 : notChangedFlag;
                    }
                    if ((changed & 0x13) == 18) {
                        O.r_2 composerImpl = (O.r_2) composer;
                        if (composerImpl.y()) {
                            composerImpl.O();
                            return unitResult;
                        }
                    }
                    // Each branch opens its own group with a distinct key and closes it, so
                    // switching theme swaps the content instead of reusing the other branch's
                    // slots.
                    if (SegmentMenuUtils.isClarityTheme()) {
                        O.r_2 composerImpl = (O.r_2) composer;
                        composerImpl.U(-2033503902);
                        StyledSnackbar.render(snackbarData, composerImpl, changed & 0xe);
                        composerImpl.q(false);
                    } else {
                        O.r_2 composerImpl = (O.r_2) composer;
                        composerImpl.U(1385925370);
                        B.d_2 rippleConfig = RippleDefaults.rippleConfig();
                        long primaryColor = ThemeTokens.current().primaryColor;
                        long secondaryColor = ThemeTokens.current().secondaryColor;
                        long tertiaryColor = ThemeTokens.current().tertiaryColor;
                        L.A1_2.b(snackbarData, androidx.compose.foundation.layout.a_2.f(a0.o_2.Companion, SpacingTokens.largeSpacing()), false, rippleConfig,
                                primaryColor, secondaryColor, tertiaryColor, 0L, 0L, composerImpl, changed & 0xe, 388);
                        composerImpl.q(false);
                    }
                    return unitResult;
                }
            default:
                {
                    a0.o_2 modifier = (a0.o_2) first;
                    O.n_2 composerArg = (O.n_2) second;
                    ((Number) third).intValue();
                    O.r_2 composer = (O.r_2) composerArg;
                    composer.U(-495502286);
                    composer.U(299425734);
                    Object animatableSlot = composer.J();
                    O.n_2.Companion.getClass();
                    O.b0_2 key = O.m_2.b;
                    if (animatableSlot == key) {
                        t.v_2 easing = SegmentAnimationSpecs.cubicEasing;
                        // The value starts at 1 when animations are disabled, so nothing waits on
                        // a fade, and at 0 otherwise. It is created only on first composition and
                        // kept in the slot afterwards.
                        animatableSlot = t.d_2.a(AnimatorDurationSettings.isAnimationDisabled() ? 1.0F : 0.0F);
                        composer.d0(animatableSlot);
                    }
                    t.c_2 animatable = (t.c_2) animatableSlot;
                    composer.q(false);
                    composer.U(299428429);
                    boolean animatableChanged = composer.h(animatable);
                    Object effectSlot = composer.J();
                    // The effect and layer block are created on first composition and rebuilt only
                    // when the stored animatable instance changes.
                    if (animatableChanged || effectSlot == key) {
                        effectSlot = new FadeInCoroutine(animatable, null);
                        composer.d0(effectSlot);
                    }
                    c2.e_2 fadeInEffect = (c2.e_2) effectSlot;
                    composer.q(false);
                    O.d_2.e(composer, fadeInEffect, unitResult);
                    composer.U(299431333);
                    boolean animatableChangedAgain = composer.h(animatable);
                    Object layerSlot = composer.J();
                    if (animatableChangedAgain || layerSlot == key) {
                        layerSlot = new ChipTextMeasure(animatable, 2);
                        composer.d0(layerSlot);
                    }
                    c2.c_2 layerBlock = (c2.c_2) layerSlot;
                    composer.q(false);
                    a0.o_2 result = androidx.compose.ui.graphics.a_2.a(modifier, layerBlock);
                    // This closes the outer group opened with -495502286. Every U call above needs
                    // its matching q(false), in the same nesting order.
                    composer.q(false);
                    return result;
                }
        }
    }
}

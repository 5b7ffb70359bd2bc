package app.ui;

import androidx.compose.material3.SnackbarData;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ThemeLambda implements Function3 {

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
        Unit unitResult = Unit.INSTANCE;
        // The variant picks one of three bodies, and the static instances fix it to 0, 1 and 2
        // respectively.
        switch (this.variant) {
            case 0:
                {
                    y.a0_2 scope = (y.a0_2) first;
                    Composer composer = (Composer) second;
                    // Variant 0 emits nothing and only skips when it is allowed to.
                    if ((((Number) third).intValue() & 0x11) == 16) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                        }
                    }
                    return unitResult;
                }
            case 1:
                {
                    SnackbarData snackbarData = (SnackbarData) first;
                    Composer composer = (Composer) second;
                    int changed = ((Number) third).intValue();
                    // When the caller supplied no change bits for snackbarData, they are filled in
                    // from composer.f, giving 4 on true and 2 on false.
                    if ((changed & 6) == 0) {
                        changed |= ((ComposerImpl) composer).changed(snackbarData) ? 4 : notChangedFlag;
                    }
                    if ((changed & 0x13) == 18) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unitResult;
                        }
                    }
                    // Each branch opens its own group with a distinct key and closes it, so
                    // switching theme swaps the content instead of reusing the other branch's
                    // slots.
                    if (SegmentMenuUtils.isClarityTheme()) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        composerImpl.startReplaceGroup(-2033503902);
                        StyledSnackbar.render(snackbarData, composerImpl, changed & 0xe);
                        composerImpl.endReplaceGroup();
                    } else {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        composerImpl.startReplaceGroup(1385925370);
                        B.d_2 rippleConfig = RippleDefaults.rippleConfig();
                        long primaryColor = ThemeTokens.current().primaryColor;
                        long secondaryColor = ThemeTokens.current().secondaryColor;
                        long tertiaryColor = ThemeTokens.current().tertiaryColor;
                        L.A1_2.b(snackbarData, androidx.compose.foundation.layout.a_2.f(Modifier.Companion, SpacingTokens.largeSpacing()), false, rippleConfig,
                                primaryColor, secondaryColor, tertiaryColor, 0L, 0L, composerImpl, changed & 0xe, 388);
                        composerImpl.endReplaceGroup();
                    }
                    return unitResult;
                }
            default:
                {
                    Modifier modifier = (Modifier) first;
                    Composer composerArg = (Composer) second;
                    ((Number) third).intValue();
                    ComposerImpl composer = (ComposerImpl) composerArg;
                    composer.startReplaceGroup(-495502286);
                    composer.startReplaceGroup(299425734);
                    Object animatableSlot = composer.rememberedValue();
                    Composer.Companion.getClass();
                    Object key = Composer.Companion.getEmpty();
                    if (animatableSlot == key) {
                        t.v_2 easing = SegmentAnimationSpecs.cubicEasing;
                        // The value starts at 1 when animations are disabled, so nothing waits on
                        // a fade, and at 0 otherwise. It is created only on first composition and
                        // kept in the slot afterwards.
                        animatableSlot = t.d_2.a(AnimatorDurationSettings.isAnimationDisabled() ? 1.0F : 0.0F);
                        composer.updateRememberedValue(animatableSlot);
                    }
                    t.c_2 animatable = (t.c_2) animatableSlot;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(299428429);
                    boolean animatableChanged = composer.changedInstance(animatable);
                    Object effectSlot = composer.rememberedValue();
                    // The effect and layer block are created on first composition and rebuilt only
                    // when the stored animatable instance changes.
                    if (animatableChanged || effectSlot == key) {
                        effectSlot = new FadeInCoroutine(animatable, null);
                        composer.updateRememberedValue(effectSlot);
                    }
                    Function2 fadeInEffect = (Function2) effectSlot;
                    composer.endReplaceGroup();
                    O.d_2.e(composer, fadeInEffect, unitResult);
                    composer.startReplaceGroup(299431333);
                    boolean animatableChangedAgain = composer.changedInstance(animatable);
                    Object layerSlot = composer.rememberedValue();
                    if (animatableChangedAgain || layerSlot == key) {
                        layerSlot = new ChipTextMeasure(animatable, 2);
                        composer.updateRememberedValue(layerSlot);
                    }
                    Function1 layerBlock = (Function1) layerSlot;
                    composer.endReplaceGroup();
                    Modifier result = androidx.compose.ui.graphics.a_2.a(modifier, layerBlock);
                    // This closes the outer group opened with -495502286. Every U call above needs
                    // its matching q(false), in the same nesting order.
                    composer.endReplaceGroup();
                    return result;
                }
        }
    }
}

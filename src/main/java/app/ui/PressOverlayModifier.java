/*
 * Builds a press-feedback modifier in composition. A pressed and enabled state drives a float from
 * 0 toward 1 with the fast spring, and a remembered PressScaleEffect receives that animated value,
 * the overlay alpha and a flag before being installed as a graphicsLayer block.
 */
package app.ui;

import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.animation.core.AnimateAsStateKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.interaction.PressInteractionKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;

public final class PressOverlayModifier implements Function3 {
    public final InteractionSource pressState;
    public final boolean enabled;
    public final float overlayAlpha;

    public PressOverlayModifier(InteractionSource interactionSource, boolean enabled, float overlayAlpha) {
        this.pressState = interactionSource;
        this.enabled = enabled;
        this.overlayAlpha = overlayAlpha;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier = (Modifier) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceGroup(424463256);
        State pressedState = PressInteractionKt.collectIsPressedAsState(this.pressState, composerImpl, 0);
        // Example: pressed and enabled targets 1.0; pressed while disabled, or released, targets
        // 0.0, so a disabled control never animates up.
        float target = 0.0f;
        if (((Boolean) pressedState.getValue()).booleanValue()) {
            if (this.enabled) {
                target = 1.0f;
            }
        }
        CubicBezierEasing easing = SegmentAnimationSpecs.cubicEasing;
        // fastSpring is fetched on every pass, so it becomes snap(0) as soon as animations are
        // disabled.
        State pressProgress = AnimateAsStateKt.animateFloatAsState(target, AnimationDefaults.fastSpring(), 0f, "ds-cl-press", null, composerImpl, 3072, 20);
        // The press effect is skipped when motion is off or reduced, or the theme sets no press scale.
        boolean awaitCallback;
        // awaitCallback is false only when animations are on, power save is off and the theme's
        // pressScale is above 0; a pressScale of 0 or below sets it true, while the progress still
        // animates.
        if (!AnimatorDurationSettings.isAnimationDisabled()
                && !((Boolean) AnimatorDurationSettings.powerSaveState.getValue()).booleanValue()
                && !(ThemeParser.activeTheme().dimens.pressScale <= 0.0f)) {
            awaitCallback = false;
        } else {
            awaitCallback = true;
        }
        composerImpl.startReplaceGroup(1557783639);
        // The non-short-circuit | makes all three changed calls run on every pass, which keeps the
        // composer's slot reads in the same order each time; a new PressScaleEffect is built only
        // if one of the three differs.
        boolean changed = composerImpl.changed(awaitCallback) | composerImpl.changed(this.overlayAlpha) | composerImpl.changed(pressProgress);
        Object handlerState = composerImpl.rememberedValue();
        if (changed || handlerState == Composer.Companion.getEmpty()) {
            handlerState = new PressScaleEffect(awaitCallback, this.overlayAlpha, pressProgress);
            composerImpl.updateRememberedValue(handlerState);
        }
        Function1 layerBlock = (Function1) handlerState;
        composerImpl.endReplaceGroup();
        Modifier modifier2 = GraphicsLayerModifierKt.graphicsLayer(modifier, layerBlock);
        composerImpl.endReplaceGroup();
        return modifier2;
    }
}

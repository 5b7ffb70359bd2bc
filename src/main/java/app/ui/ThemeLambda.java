/*
 * Three shared composable lambdas chosen by a variant number: an empty row content, a snackbar
 * renderer and a modifier transform that fades content in. Each static instance fixes one variant,
 * so callers reuse it instead of allocating. The snackbar path picks one of two renderings from
 * SegmentMenuUtils.isClarityTheme. The fade path keeps an Animatable, a launched effect and a
 * graphics-layer block in the composer's remembered slots across recompositions.
 */
package app.ui;

import androidx.compose.material3.SnackbarData;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimatableKt;
import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.graphics.Shape;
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
        switch (this.variant) {
            case 0:
                {
                    RowScope scope = (RowScope) first;
                    Composer composer = (Composer) second;
                    // Skipping happens only when the masked change bits equal 16 and the composer
                    // reports it is skipping; otherwise the empty body simply runs.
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
                    // from composer.changed, giving 4 on true and 2 on false.
                    if ((changed & 6) == 0) {
                        changed |= ((ComposerImpl) composer).changed(snackbarData) ? 4 : notChangedFlag;
                    }
                    // 18 is bit 16 plus the unchanged value 2 for snackbarData under mask 0x13, so
                    // an unchanged snackbar in a skipping composer returns early without drawing.
                    if ((changed & 0x13) == 18) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unitResult;
                        }
                    }
                    if (SegmentMenuUtils.isClarityTheme()) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        // Each branch opens its own replace group with a distinct key, so a theme
                        // switch replaces that group's slots instead of reusing the other
                        // branch's; each start is closed by endReplaceGroup.
                        composerImpl.startReplaceGroup(-2033503902);
                        // Only the snackbarData change bits, mask 0xe, are forwarded, as in the
                        // other branch.
                        SurfaceChipsKt.Snackbar(snackbarData, composerImpl, changed & 0xe);
                        composerImpl.endReplaceGroup();
                    } else {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        composerImpl.startReplaceGroup(1385925370);
                        // The same shape and colours as the design system's own snackbar.
                        Shape shape = ThemeBrushTokens.mediumShape();
                        long primaryColor = ThemeParser.activeTheme().getSurfaceRaised();
                        long secondaryColor = ThemeParser.activeTheme().getTextPrimary();
                        long tertiaryColor = ThemeParser.activeTheme().getAccent();
                        ComposeJava.snackbar(snackbarData, ComposeJava.padding(Modifier.Companion, SpacingTokens.largeSpacing()), shape,
                                primaryColor, secondaryColor, tertiaryColor, composerImpl, changed & 0xe);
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
                    // The outer group wraps three inner ones. Each reads rememberedValue and
                    // stores a new object only when the slot still holds Composer's empty marker
                    // or its key instance changed.
                    composer.startReplaceGroup(-495502286);
                    composer.startReplaceGroup(299425734);
                    Object animatableSlot = composer.rememberedValue();
                    Composer.Companion.getClass();
                    Object empty = Composer.Companion.getEmpty();
                    if (animatableSlot == empty) {
                        CubicBezierEasing easing = SegmentAnimationSpecs.cubicEasing;
                        // The Animatable starts at 1 when animations are disabled, so the content
                        // is fully visible at once, and at 0 otherwise; 0.01 is its visibility
                        // threshold.
                        animatableSlot = AnimatableKt.Animatable(AnimatorDurationSettings.isAnimationDisabled() ? 1.0F : 0.0F, 0.01F);
                        composer.updateRememberedValue(animatableSlot);
                    }
                    Animatable animatable = (Animatable) animatableSlot;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(299428429);
                    // The effect and the layer block both capture this Animatable, so each is
                    // rebuilt whenever changedInstance reports a different instance.
                    boolean animatableChanged = composer.changedInstance(animatable);
                    Object effectSlot = composer.rememberedValue();
                    if (animatableChanged || effectSlot == empty) {
                        effectSlot = new FadeInCoroutine(animatable, null);
                        composer.updateRememberedValue(effectSlot);
                    }
                    Function2 fadeInEffect = (Function2) effectSlot;
                    composer.endReplaceGroup();
                    // Keyed on Unit, which never changes, the launched effect starts once when
                    // this modifier enters composition and is not restarted by recomposition.
                    EffectsKt.LaunchedEffect(unitResult, fadeInEffect, composer, 6);
                    composer.startReplaceGroup(299431333);
                    boolean animatableChangedAgain = composer.changedInstance(animatable);
                    Object layerSlot = composer.rememberedValue();
                    if (animatableChangedAgain || layerSlot == empty) {
                        // Variant 0 of StyleApplier sets the layer alpha from the animatable's
                        // state, so the fade is applied at draw time through graphicsLayer.
                        layerSlot = new StyleApplier(animatable.asState(), 0);
                        composer.updateRememberedValue(layerSlot);
                    }
                    Function1 layerBlock = (Function1) layerSlot;
                    composer.endReplaceGroup();
                    Modifier result = GraphicsLayerModifierKt.graphicsLayer(modifier, layerBlock);
                    // This closes the outer group opened with -495502286. Every startReplaceGroup above
                    // needs its matching endReplaceGroup, in the same nesting order.
                    composer.endReplaceGroup();
                    return result;
                }
        }
    }
}

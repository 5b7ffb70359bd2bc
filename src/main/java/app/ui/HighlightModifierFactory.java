/*
 * Builds a press highlight modifier inside composition. It watches the interaction source for
 * presses, animates a colour toward the theme's raised surface colour at alpha 0.7 while pressed
 * and enabled (alpha 0 otherwise), and draws that animated colour behind the content.
 */
package app.ui;

import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.animation.core.DurationBasedAnimationSpec;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.interaction.PressInteractionKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifierKt;

public final class HighlightModifierFactory implements Function3 {
    public final InteractionSource interactionSource;
    public final boolean enabled;

    public HighlightModifierFactory(InteractionSource interactionSource, boolean enabled) {
        this.interactionSource = interactionSource;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier = (Modifier) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        // The cast needs the runtime's ComposerImpl; any other Composer implementation throws
        // ClassCastException.
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceGroup(-1303355223);
        State pressed = PressInteractionKt.collectIsPressedAsState(this.interactionSource, composerImpl, 0);
        long highlight = ThemeParser.activeTheme().getSurfaceRaised();
        // Example: pressed and enabled gives alpha 0.7; pressed but disabled, or not pressed,
        // leaves 0.0, so a disabled control never shows the highlight.
        float alpha = 0.0f;
        if (((Boolean) pressed.getValue()).booleanValue()) {
            if (this.enabled) {
                alpha = 0.7f;
            }
        }
        long color = ComposeJava.copy(highlight, alpha);
        DurationBasedAnimationSpec spec;
        // The spec is chosen from the current pressed value, so fading in takes 200 ms and fading
        // out 120 ms, or both snap when animations are disabled.
        if (((Boolean) pressed.getValue()).booleanValue()) {
            CubicBezierEasing easing = SegmentAnimationSpecs.cubicEasing;
            spec = AnimationDefaults.slowTween();
        } else {
            CubicBezierEasing easing = SegmentAnimationSpecs.cubicEasing;
            spec = AnimationDefaults.fastTween();
        }
        State colorState = ComposeJava.animateColorAsState(color, spec, "ds-cl-hi", composerImpl, 384);
        composerImpl.startReplaceGroup(-1587520606);
        boolean changed = composerImpl.changed(colorState);
        Object remembered = composerImpl.rememberedValue();
        // The draw lambda is rebuilt only when colorState is a different object or nothing is
        // stored yet; otherwise the remembered StyleApplier is handed to drawBehind again.
        if (changed || remembered == Composer.Companion.getEmpty()) {
            remembered = new StyleApplier(colorState, 1);
            composerImpl.updateRememberedValue(remembered);
        }
        Function1 styleApplier = (Function1) remembered;
        composerImpl.endReplaceGroup();
        Modifier modifier2 = DrawModifierKt.drawBehind(modifier, styleApplier);
        // The second endReplaceGroup pairs with the outer startReplaceGroup. The first one, before the
        // draw modifier, pairs with the inner startReplaceGroup.
        composerImpl.endReplaceGroup();
        return modifier2;
    }
}

/*
 * Builds the modifier for an action button during composition. Each call reads back a remembered
 * interaction source. Under the clarity style it hands everything to
 * SegmentMenuUtils.clickableWithMenu. Otherwise it builds the chain itself: an animated press
 * scale feeding a graphics layer, a clip to shape, and a click handler. When onMoreClick is set,
 * the handler is a combined click whose long press runs onMoreClick through a HapticClick, plus a
 * semantics block built from the more-options description. Each remembered lambda is keyed on the
 * values it captures, so recomposing with equal inputs reuses the same instances.
 */
package app.ui;

import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.foundation.Indication;
import androidx.compose.foundation.IndicationKt;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.PressInteractionKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.platform.InspectableValueKt;
import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.semantics.SemanticsModifierKt;

/**
 * Modifier content for an action button: remembers an interaction source and
 * either hands off to the clarity style's pressable modifier or applies a press-scale animation
 * with a click, or a combined click when [onMoreClick] is set.
 */
public final class ActionButtonContent implements Function3 {
	public final Function0 onClick;
	public final boolean enabled;
	public final Shape shape;
	public final Role semanticsConfig;
	public final String label;
	/**
	 * Scale targeted while the button is both pressed and enabled; 1 is used in every other case.
	 */
	public final float pressScale;
	/**
	 * Null selects a plain click; non-null switches to combinedClickable with an extra semantics
	 * block.
	 */
	public final Function0 onMoreClick;
	/**
	 * When onMoreClick is set and this is null, the literal "More options" is used instead.
	 */
	public final String moreContentDescription;

	public ActionButtonContent(Function0 onClick, boolean enabled, Shape shape, Role semanticsConfig, String label, float pressScale, Function0 onMoreClick, String moreContentDescription) {
		this.onClick = onClick;
		this.enabled = enabled;
		this.shape = shape;
		this.semanticsConfig = semanticsConfig;
		this.label = label;
		this.pressScale = pressScale;
		this.onMoreClick = onMoreClick;
		this.moreContentDescription = moreContentDescription;
	}

	@Override
	public Object invoke(Object obj, Object obj2, Object obj3) {
		Modifier content;
		Object obj6;
		Modifier $this$clickable$iv = (Modifier) obj;
		ComposerImpl $composer = (ComposerImpl) obj2;
		int $changed = ((Number) obj3).intValue();
		// Every startReplaceGroup here is matched by an endReplaceGroup on each path. Keep the pairs balanced when
		// adding branches.
		$composer.startReplaceGroup(292176254);
		$composer.startReplaceGroup(-1148748768);
		// On the first composition rememberedValue returns the Empty marker, so the source is
		// created once and stored, and later recompositions get the same instance back. A new
		// source on every pass would drop the pressed state that drives the scale animation and
		// the indication.
		obj6 = $composer.rememberedValue();
		Composer.Companion.getClass();
		Object empty = Composer.Companion.getEmpty();
		if (obj6 == empty) {
			obj6 = InteractionSourceKt.MutableInteractionSource();
			$composer.updateRememberedValue(obj6);
		}
		MutableInteractionSource interactionSource$iv = (MutableInteractionSource) obj6;
		$composer.endReplaceGroup();
		$composer.startReplaceGroup(-1148747257);
		if (SegmentMenuUtils.isClarityTheme()) {
			// This branch ends with two endReplaceGroup calls: one for the startReplaceGroup just above and
			// one for the first startReplaceGroup of this method.
			content = SegmentMenuUtils.clickableWithMenu($this$clickable$iv, interactionSource$iv, onClick, enabled, shape, semanticsConfig, label, pressScale, onMoreClick, moreContentDescription, $composer, $changed & 0xe | 0x30, 0);
			$composer.endReplaceGroup();
			$composer.endReplaceGroup();
		} else {
			$composer.endReplaceGroup();
			// Pressed and enabled gives pressScale, anything else gives 1; with pressScale 0.95 a
			// press animates toward 0.95 and release animates back to 1, and a disabled button
			// never shrinks.
			float targetScale = ((Boolean) PressInteractionKt.collectIsPressedAsState(interactionSource$iv, $composer, 6).getValue()).booleanValue() && enabled ? pressScale : 1f;
			CubicBezierEasing easing = SegmentAnimationSpecs.cubicEasing;
			State animate = AnimateAsStateKt.animateFloatAsState(targetScale, SegmentAnimationSpecs.defaultSpec(), 0f, "dsPress", null, $composer, 3072, 20);
			// The host view is read so the long-click wrapper below can trigger haptic feedback on
			// it.
			View view = (View) $composer.consume(AndroidCompositionLocals_androidKt.getLocalView());
			Modifier scaledMod = ComposedModifierKt.composed($this$clickable$iv, InspectableValueKt.getNoInspectorInfo(), new ContentFunction(shape, 2));
			$composer.startReplaceGroup(-1148734785);
			// The layer block is rebuilt only when the animation State object changes, so
			// graphicsLayer keeps the same lambda across ordinary recompositions.
			boolean changed = $composer.changed(animate);
			Object pressed = $composer.rememberedValue();
			if (changed || pressed == empty) {
				pressed = new StyleApplier(animate, 3);
				$composer.updateRememberedValue(pressed);
			}
			Function1 layerBlock = (Function1) pressed;
			$composer.endReplaceGroup();
			// The graphics layer wraps the composed shape modifier and the clip is appended after
			// it, so the clip sits outside the scaling layer in the chain.
			Modifier pressedMod = ClipKt.clip(GraphicsLayerModifierKt.graphicsLayer(scaledMod, layerBlock), shape);
			if (onMoreClick == null) {
				$composer.startReplaceGroup(-1148731439);
				Indication indication = (Indication) $composer.consume(IndicationKt.getLocalIndication());
				content = ComposeJava.clickable(pressedMod, interactionSource$iv, indication, enabled, label, semanticsConfig, onClick);
				$composer.endReplaceGroup();
			} else {
				$composer.startReplaceGroup(-1250766824);
				String moreDesc = moreContentDescription != null ? moreContentDescription : "More options";
				Indication indication = (Indication) $composer.consume(IndicationKt.getLocalIndication());
				$composer.startReplaceGroup(-1148717509);
				// HapticClick kind 5 falls into its default branch, giving LONG_PRESS feedback
				// when haptics are enabled and then running onMoreClick; the wrapper is rebuilt
				// when either the view or onMoreClick changes.
				boolean hapticChanged = $composer.changedInstance(view) | $composer.changed(onMoreClick);
				Object hapticMoreClick = $composer.rememberedValue();
				if (hapticChanged || hapticMoreClick == empty) {
					hapticMoreClick = new HapticClick(view, onMoreClick, 5);
					$composer.updateRememberedValue(hapticMoreClick);
				}
				Function0 longClick = (Function0) hapticMoreClick;
				$composer.endReplaceGroup();
				Modifier clickableModifier = ComposeJava.combinedClickable(pressedMod, interactionSource$iv, indication, enabled, label, semanticsConfig, moreDesc, longClick, onClick);
				$composer.startReplaceGroup(-1148715068);
				// Keyed on both captured values so the semantics block never holds a stale
				// description or callback.
				boolean semanticsChanged = $composer.changed(moreDesc) | $composer.changed(onMoreClick);
				Object semantics = $composer.rememberedValue();
				if (semanticsChanged || semantics == empty) {
					semantics = new SectionWriter(moreDesc, onMoreClick, 1);
					$composer.updateRememberedValue(semantics);
				}
				Function1 semanticsBlock = (Function1) semantics;
				$composer.endReplaceGroup();
				content = SemanticsModifierKt.semantics(clickableModifier, false, semanticsBlock);
				$composer.endReplaceGroup();
			}
			// This pairs with the method's first startReplaceGroup call on the non-clarity path.
			$composer.endReplaceGroup();
		}
		// Each branch assigns content before reaching this return.
		return content;
	}
}

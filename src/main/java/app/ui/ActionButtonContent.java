package app.ui;

import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/**
 * Modifier content for an action button: remembers an interaction source and
 * either hands off to [PlatformEffects] or applies a press-scale animation
 * with a click, or a combined click when [onMoreClick] is set.
 */
public final class ActionButtonContent implements c2.f_2 {
	public final c2.a_2 onClick;
	public final boolean enabled;
	public final h0.q0_2 shape;
	public final F0.j_2 semanticsConfig;
	public final String label;
	public final float pressScale;
	public final c2.a_2 onMoreClick;
	public final String moreContentDescription;

	public ActionButtonContent(c2.a_2 onClick, boolean enabled, h0.q0_2 shape, F0.j_2 semanticsConfig, String label, float pressScale, c2.a_2 onMoreClick, String moreContentDescription) {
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
		a0.o_2 content;
		Object obj6;
		a0.o_2 $this$clickable$iv = (a0.o_2) obj;
		O.r_2 $composer = (O.r_2) obj2;
		int $changed = ((Number) obj3).intValue();
		// Every U call here is matched by a q(false) on each path. Keep the pairs balanced when
		// adding branches.
		$composer.U(292176254);
		$composer.U(-1148748768);
		obj6 = $composer.J();
		O.n_2.Companion.getClass();
		O.b0_2 empty = O.m_2.b;
		// The interaction source is created only when the slot holds the empty marker, so later
		// calls reuse the same instance.
		if (obj6 == empty) {
			obj6 = new x.k_2();
			$composer.d0(obj6);
		}
		x.k_2 interactionSource$iv = (x.k_2) obj6;
		$composer.q(false);
		$composer.U(-1148747257);
		if (PlatformEffects.isSupported()) {
			// This branch ends with two q(false) calls: one for the U just above and one for the
			// first U of this method.
			content = PlatformEffects.pressableModifier($this$clickable$iv, interactionSource$iv, onClick, enabled, shape, semanticsConfig, label, pressScale, onMoreClick, moreContentDescription, $composer, $changed & 0xe | 0x30);
			$composer.q(false);
			$composer.q(false);
		} else {
			$composer.q(false);
			// The button shrinks to pressScale only while it is pressed and enabled. In every
			// other case the target is 1.
			float targetScale = ((Boolean) a2.c_2.k(interactionSource$iv, $composer, 6).getValue()).booleanValue() && enabled ? pressScale : 1f;
			t.v_2 easing = SegmentAnimationSpecs.cubicEasing;
			O.n1_2 animate = t.g_2.b(targetScale, SegmentAnimationSpecs.defaultSpec(), "dsPress", $composer, 3072, 20);
			View view = (View) $composer.k(AndroidCompositionLocals_androidKt.f);
			a0.o_2 scaledMod = a0.a_2.b($this$clickable$iv, new ContentFunction(shape, 2));
			$composer.U(-1148734785);
			boolean changed = $composer.f(animate);
			Object pressed = $composer.J();
			// The layer block is rebuilt whenever the animated value object changes. Otherwise the
			// stored block is reused.
			if (changed || pressed == empty) {
				pressed = new AnimatedLayerBlock(animate, 3);
				$composer.d0(pressed);
			}
			c2.c_2 layerBlock = (c2.c_2) pressed;
			$composer.q(false);
			a0.o_2 pressedMod = androidx.fragment.app.l_2.t(androidx.compose.ui.graphics.a_2.a(scaledMod, layerBlock), shape);
			if (onMoreClick == null) {
				$composer.U(-1148731439);
				u.X_2 indication = (u.X_2) $composer.k(androidx.compose.foundation.e_2.a);
				content = androidx.compose.foundation.a_2.b(pressedMod, interactionSource$iv, indication, enabled, label, semanticsConfig, onClick);
				$composer.q(false);
			} else {
				$composer.U(-1250766824);
				// A null description falls back to a fixed English label.
				String moreDesc = moreContentDescription != null ? moreContentDescription : "More options";
				u.X_2 indication = (u.X_2) $composer.k(androidx.compose.foundation.e_2.a);
				$composer.U(-1148717509);
				// The non-short-circuit | makes both change checks run on every call.
				boolean hapticChanged = $composer.h(view) | $composer.f(onMoreClick);
				Object hapticMoreClick = $composer.J();
				// The stored click is rebuilt when either the view or onMoreClick changes.
				if (hapticChanged || hapticMoreClick == empty) {
					hapticMoreClick = new HapticClick(view, onMoreClick, 5);
					$composer.d0(hapticMoreClick);
				}
				c2.a_2 longClick = (c2.a_2) hapticMoreClick;
				$composer.q(false);
				a0.o_2 clickableModifier = androidx.compose.foundation.a_2.e(pressedMod, interactionSource$iv, indication, enabled, label, semanticsConfig, moreDesc, longClick, onClick);
				$composer.U(-1148715068);
				boolean semanticsChanged = $composer.f(moreDesc) | $composer.f(onMoreClick);
				Object semantics = $composer.J();
				// The semantics block is rebuilt when either the description or onMoreClick
				// changes.
				if (semanticsChanged || semantics == empty) {
					semantics = new LabeledActionSemantics(moreDesc, onMoreClick, 1);
					$composer.d0(semantics);
				}
				c2.c_2 semanticsBlock = (c2.c_2) semantics;
				$composer.q(false);
				content = F0.o_2.a(clickableModifier, false, semanticsBlock);
				$composer.q(false);
			}
			// This pairs with the method's first U call on the non-platform path.
			$composer.q(false);
		}
		return content;
	}
}

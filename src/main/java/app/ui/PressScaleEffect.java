/*
 * Configures a graphics layer from a press-progress State, with the kind fixed by which
 * constructor was used.
 */
package app.ui;

import androidx.compose.runtime.FloatState;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

/**
 * Graphics-layer block picked by kind: 0 fades in with progress, 1 scales
 * down and dims while the press animation runs.
 */
public final class PressScaleEffect implements Function1 {
	public final int kind;
	public final boolean enabled;
	public final float pressedFraction;
	public final State pressProgress;

	/**
	 * Argument order selects the kind: FloatState before the float gives kind 0, and the float
	 * first gives kind 1.
	 */
	public PressScaleEffect(boolean enabled, FloatState pressProgress, float pressedFraction) {
		this.kind = 0;
		this.enabled = enabled;
		this.pressProgress = pressProgress;
		this.pressedFraction = pressedFraction;
	}

	public PressScaleEffect(boolean enabled, float pressedFraction, State pressProgress) {
		this.kind = 1;
		this.enabled = enabled;
		this.pressedFraction = pressedFraction;
		this.pressProgress = pressProgress;
	}

	@Override
	public Object invoke(Object obj) {
		GraphicsLayerScope $this$graphicsLayer = (GraphicsLayerScope) obj;
		switch (kind) {
			case 0: {
				float f = 1f;
				if (!enabled) {
					float p = ((FloatState) pressProgress).getFloatValue();
					// The ratio is progress over pressedFraction, clamped to 0..1, then remapped
					// so that alpha stays 0 until the ratio reaches 0.4 and hits 1 at ratio 1; a
					// ratio of 0.7 gives 0.5. Alpha stays 1 while enabled.
					f = RangesKt.coerceIn(((pressedFraction <= 0f ? 1f
							: RangesKt.coerceIn(p / pressedFraction, 0f, 1f)) - 0.4f) / 0.6f, 0f, 1f);
				}
				$this$graphicsLayer.setAlpha(f);
				return Unit.INSTANCE;
			}

			default: {
				float scale;
				if (enabled) {
					scale = 1f;
				} else {
					// Progress 1 with pressedFraction 0.9 gives scale 0.9; alpha drops by up to
					// 0.15 whether enabled or not.
					scale = 1f - ((Number) pressProgress.getValue()).floatValue() * (1f - pressedFraction);
				}
				$this$graphicsLayer.setScaleX(scale);
				$this$graphicsLayer.setScaleY(scale);
				$this$graphicsLayer.setAlpha(1f - ((Number) pressProgress.getValue()).floatValue() * 0.15f);
				return Unit.INSTANCE;
			}
		}
	}
}

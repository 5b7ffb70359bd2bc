package app.ui;

/**
 * Graphics-layer block picked by kind: 0 fades in with progress, 1 scales
 * down and dims while the press animation runs.
 */
public final class PressScaleEffect implements c2.c_2 {
	public final int kind;
	public final boolean enabled;
	public final float pressedFraction;
	public final O.n1_2 pressProgress;

	public PressScaleEffect(boolean enabled, O.o0_2 pressProgress, float pressedFraction) {
		this.kind = 0;
		this.enabled = enabled;
		this.pressProgress = pressProgress;
		this.pressedFraction = pressedFraction;
	}

	public PressScaleEffect(boolean enabled, float pressedFraction, O.n1_2 pressProgress) {
		this.kind = 1;
		this.enabled = enabled;
		this.pressedFraction = pressedFraction;
		this.pressProgress = pressProgress;
	}

	@Override
	public Object invoke(Object obj) {
		h0.m0 $this$graphicsLayer = (h0.m0) obj;
		switch (kind) {
			case 0: {
				float f = 1f;
				if (!enabled) {
					// pressProgress is cast back to the type that the kind-0 constructor accepted.
					// Only that constructor sets kind 0.
					float p = ((O.o0_2) pressProgress).h();
					// When enabled, f stays 1. Otherwise a ratio of 0.7 gives (0.7 - 0.4) / 0.6 =
					// 0.5.
					f = androidx.fragment.app.l_2.x(((pressedFraction <= 0f ? 1f
							: androidx.fragment.app.l_2.x(p / pressedFraction, 0f, 1f)) - 0.4f) / 0.6f, 0f, 1f);
				}
				$this$graphicsLayer.c(f);
				return P1.G_2.a;
			}

			default: {
				float scale;
				if (enabled) {
					scale = 1f;
				} else {
					// With progress 1 and pressedFraction 0.9, the scale is 1 - 1 * 0.1 = 0.9.
					scale = 1f - ((Number) pressProgress.getValue()).floatValue() * (1f - pressedFraction);
				}
				$this$graphicsLayer.h(scale);
				$this$graphicsLayer.i(scale);
				// The dimming applies whether or not the button is enabled. At full progress alpha
				// is 0.85.
				$this$graphicsLayer.c(1f - ((Number) pressProgress.getValue()).floatValue() * 0.15f);
				return P1.G_2.a;
			}
		}
	}
}

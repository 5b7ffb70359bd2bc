package app.ui;

/**
 * Draw block that fills with the start colour and draws a bottom line in the
 * end colour, both faded by progress / threshold unless fading is skipped.
 */
public final class FadeEffect implements c2.c_2 {
	public final boolean skipFade;
	public final O.o0_2 progress;
	public final float threshold;
	public final long startColor;
	public final long endColor;

	public FadeEffect(boolean skipFade, O.o0_2 progress, float threshold, long startColor, long endColor) {
		this.skipFade = skipFade;
		this.progress = progress;
		this.threshold = threshold;
		this.startColor = startColor;
		this.endColor = endColor;
	}

	@Override
	public Object invoke(Object obj) {
		j0.f_2 $this$Canvas = (j0.f_2) obj;
		float f;
		if (skipFade) {
			f = 1f;
		} else {
			float p = progress.h();
			// A threshold of zero or less means fully shown and avoids dividing by zero. With
			// skipFade set, f is always 1.
			f = threshold <= 0f ? 1f : androidx.fragment.app.l_2.x(p / threshold, 0f, 1f);
		}
		j0.f_2.X(0f, 126, h0.B_2.b(startColor, 0.88f * f), 0L, $this$Canvas);
		// The line is never thinner than one pixel, whatever 0.5 converts to.
		float lineHeightPx = Math.max(1f, $this$Canvas.r((float)0.5));
		// Setting y half a line width above the bottom keeps the stroke inside the canvas. A 2 px
		// line on a 100 px canvas is drawn at y = 99.
		float h = g0.k_2.b($this$Canvas.b()) - lineHeightPx / 2f;
		j0.f_2.f(
			$this$Canvas,
			h0.B_2.b(endColor, f),
			androidx.fragment.app.l_2.f(0.0f, h),
			androidx.fragment.app.l_2.f(g0.k_2.d($this$Canvas.b()), g0.k_2.b($this$Canvas.b()) - lineHeightPx / 2f),
			lineHeightPx
		);
		return P1.G_2.a;
	}
}

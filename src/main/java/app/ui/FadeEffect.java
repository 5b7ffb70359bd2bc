/*
 * Paints a translucent fill with a hairline along the bottom edge, both faded in by how far
 * progress has moved toward threshold. Progress is read from the FloatState on each draw.
 */
package app.ui;

import androidx.compose.runtime.FloatState;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.geometry.OffsetKt;
import kotlin.ranges.RangesKt;

/**
 * Draw block that fills with the start colour and draws a bottom line in the
 * end colour, both faded by progress / threshold unless fading is skipped.
 */
public final class FadeEffect implements Function1 {
	public final boolean skipFade;
	public final FloatState progress;
	public final float threshold;
	public final long startColor;
	public final long endColor;

	public FadeEffect(boolean skipFade, FloatState progress, float threshold, long startColor, long endColor) {
		this.skipFade = skipFade;
		this.progress = progress;
		this.threshold = threshold;
		this.startColor = startColor;
		this.endColor = endColor;
	}

	@Override
	public Object invoke(Object obj) {
		DrawScope $this$Canvas = (DrawScope) obj;
		float f;
		if (skipFade) {
			f = 1f;
		} else {
			float p = progress.getFloatValue();
			// A threshold of 0 or below skips the division and counts as fully faded in; with
			// threshold 100 and progress 50, f is 0.5, so the fill alpha is 0.44 and the line
			// alpha is 0.5.
			f = threshold <= 0f ? 1f : RangesKt.coerceIn(p / threshold, 0f, 1f);
		}
		ComposeJava.drawRect($this$Canvas, ComposeJava.copy(startColor, 0.88f * f));
		// The line is half a dp thick but never under one pixel; at density 3 it is 1.5 px and is
		// drawn at height minus 0.75, so the whole stroke stays inside the canvas.
		float lineHeightPx = Math.max(1f, 0.5f * $this$Canvas.getDensity());
		float h = ComposeJava.height(ComposeJava.size($this$Canvas)) - lineHeightPx / 2f;
		ComposeJava.drawLine(
			$this$Canvas,
			ComposeJava.copy(endColor, f),
			OffsetKt.Offset(0.0f, h),
			OffsetKt.Offset(ComposeJava.width(ComposeJava.size($this$Canvas)), ComposeJava.height(ComposeJava.size($this$Canvas)) - lineHeightPx / 2f),
			lineHeightPx
		);
		return Unit.INSTANCE;
	}
}

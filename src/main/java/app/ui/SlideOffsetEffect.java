package app.ui;

import androidx.compose.runtime.FloatState;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

/**
 * Graphics-layer block driven by the offset state: a negative shift capped at
 * anchor + range, and a value that falls to zero as the offset nears range.
 */
public final class SlideOffsetEffect implements Function1 {
	public final FloatState offset;
	public final float range;
	public final FloatState anchor;

	public SlideOffsetEffect(FloatState offset, float range, FloatState anchor) {
		this.offset = offset;
		this.range = range;
		this.anchor = anchor;
	}

	@Override
	public Object invoke(Object obj) {
		GraphicsLayerScope $this$graphicsLayer = (GraphicsLayerScope) obj;
		$this$graphicsLayer.setTranslationY(-RangesKt.coerceAtMost(offset.getFloatValue(), anchor.getFloatValue() + range));
		float p = offset.getFloatValue();
		// A range of zero or less counts as full progress, so p / range never divides by zero. The
		// 1.4 factor makes the value fall faster than the offset ratio.
		$this$graphicsLayer.setAlpha(RangesKt.coerceIn(1f - (range <= 0f ? 1f : RangesKt.coerceIn(p / range, 0f, 1f)) * 1.4f, 0f, 1f));
		return Unit.INSTANCE;
	}
}

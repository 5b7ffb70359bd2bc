package app.ui;

/**
 * Graphics-layer block driven by the offset state: a negative shift capped at
 * anchor + range, and a value that falls to zero as the offset nears range.
 */
public final class SlideOffsetEffect implements c2.c_2 {
	public final O.o0_2 offset;
	public final float range;
	public final O.o0_2 anchor;

	public SlideOffsetEffect(O.o0_2 offset, float range, O.o0_2 anchor) {
		this.offset = offset;
		this.range = range;
		this.anchor = anchor;
	}

	@Override
	public Object invoke(Object obj) {
		h0.m0 $this$graphicsLayer = (h0.m0) obj;
		$this$graphicsLayer.u(-androidx.fragment.app.l_2.v(offset.h(), anchor.h() + range));
		float p = offset.h();
		// A range of zero or less counts as full progress, so p / range never divides by zero. The
		// 1.4 factor makes the value fall faster than the offset ratio.
		$this$graphicsLayer.c(androidx.fragment.app.l_2.x(1f - (range <= 0f ? 1f : androidx.fragment.app.l_2.x(p / range, 0f, 1f)) * 1.4f, 0f, 1f));
		return P1.G_2.a;
	}
}

package app.ui;

import kotlin.jvm.functions.Function2;
import androidx.compose.ui.geometry.OffsetKt;

/** Builds an offset of (second argument, height - first argument). */
public final class HeightOffset implements Function2 {
	public final float height;

	public HeightOffset(float height) {
		this.height = height;
	}

	@Override
	public Object invoke(Object obj, Object obj2) {
		float y = (Float) obj;
		// The roles swap: the second argument becomes x. With height 100, a first argument of 30
		// gives y = 70.
		long q = OffsetKt.Offset((Float) obj2, height - y);
		return ComposeJava.offset(q);
	}
}

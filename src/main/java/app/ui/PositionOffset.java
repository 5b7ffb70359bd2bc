/*
 * Maps two floats to an offset measured back from captured start values.
 */
package app.ui;

import kotlin.jvm.functions.Function2;
import androidx.compose.ui.geometry.OffsetKt;

/** Builds an offset from the two float arguments and three captured values. */
public final class PositionOffset implements Function2 {
	public final float startX;
	public final float startY;
	public final float endY;

	public PositionOffset(float startX, float startY, float endY) {
		this.startX = startX;
		this.startY = startY;
		this.endY = endY;
	}

	@Override
	public Object invoke(Object obj, Object obj2) {
		long q;
		float currentY = (Float) obj;
		float anchorX = (Float) obj2;
		// With startX 100, startY 50, endY 20 and arguments (5, 30), the result is (70, 35).
		q = OffsetKt.Offset(startX - anchorX, startY - endY + currentY);
		return ComposeJava.offset(q);
	}
}

/*
 * Maps two floats to an offset relative to captured start values, with the kind choosing the
 * formula.
 */
package app.ui;

import kotlin.jvm.functions.Function2;
import androidx.compose.ui.geometry.OffsetKt;

/** Builds an offset from the two float arguments and the captured values. */
public final class OffsetProvider implements Function2 {
	public final int kind;
	public final float startX;
	public final float startY;

	public OffsetProvider(float startX, float startY, int kind) {
		this.kind = kind;
		this.startX = startX;
		this.startY = startY;
	}

	@Override
	public Object invoke(Object obj, Object obj2) {
		float f = (Float) obj;
		float fY = (Float) obj2;
		long offset;
		switch (kind) {
			case 0: {
				// With startX 100, startY 40 and arguments (10, 5), kind 0 gives (70, 5) and the
				// other kind gives (90, 35).
				offset = OffsetKt.Offset(startX - startY + f, fY);
				return ComposeJava.offset(offset);
			}

			default: {
				offset = OffsetKt.Offset(startX - f, startY - fY);
				return ComposeJava.offset(offset);
			}
		}
	}
}

package app.ui;

import android.view.View;

/**
 * Passes [value] to [callback], with haptic feedback on [view] first unless
 * [selected] is set.
 */
public final class ClickAction implements kotlin.jvm.functions.Function0 {
	public final int kind;
	public final boolean selected;
	public final View view;
	public final kotlin.jvm.functions.Function1 callback;
	public final int value;

	public ClickAction(boolean selected, View view, kotlin.jvm.functions.Function1 callback, int value, int kind) {
		this.kind = kind;
		this.selected = selected;
		this.view = view;
		this.callback = callback;
		this.value = value;
	}

	@Override
	public Object invoke() {
		switch (kind) {
			case 0: {
				// Feedback is skipped when selected is true. Both kinds behave the same.
				if (!selected) {
					AppThemeKt.performHapticClick(view);
				}
				Integer obj = value;
				// The value reaches the callback as a boxed Integer.
				callback.invoke(obj);
				return kotlin.Unit.INSTANCE;
			}

			default: {
				if (!selected) {
					AppThemeKt.performHapticClick(view);
				}
				Integer obj = value;
				callback.invoke(obj);
				return kotlin.Unit.INSTANCE;
			}
		}
	}
}

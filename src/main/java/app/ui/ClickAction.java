package app.ui;

import android.view.View;

/**
 * Passes [value] to [callback], with haptic feedback on [view] first unless
 * [enabled] is set.
 */
public final class ClickAction implements c2.a_2 {
	public final int kind;
	public final boolean enabled;
	public final View view;
	public final c2.c_2 callback;
	public final int value;

	public ClickAction(boolean enabled, View view, c2.c_2 callback, int value, int instance) {
		this.kind = instance;
		this.enabled = enabled;
		this.view = view;
		this.callback = callback;
		this.value = value;
	}

	@Override
	public Object invoke() {
		switch (kind) {
			case 0: {
				// Feedback is skipped when enabled is true. Both kinds behave the same.
				if (!enabled) {
					Haptics.perform(view);
				}
				Integer obj = value;
				// The value reaches the callback as a boxed Integer.
				callback.invoke(obj);
				return P1.G_2.a;
			}

			default: {
				if (!enabled) {
					Haptics.perform(view);
				}
				Integer obj = value;
				callback.invoke(obj);
				return P1.G_2.a;
			}
		}
	}
}

package app.ui;

import android.view.View;

/**
 * Runs [action] after haptic feedback on [view]; the feedback constant and
 * the setting that enables it depend on kind.
 */
public final class HapticClick implements c2.a_2 {
	public final int kind;
	public final View view;
	public final c2.a_2 action;

	public HapticClick(View view, c2.a_2 action, int instance) {
		this.kind = instance;
		this.view = view;
		this.action = action;
	}

	@Override
	public Object invoke() {
		Object obj;
		// Every kind plays feedback before running the action. Kinds 0 and 4 match, and so do kind
		// 2 and the default.
		switch (kind) {
			case 1: {
				// Kind 1 leaves the enable check to Haptics.perform.
				Haptics.perform(view);
				action.invoke();
				return P1.G_2.a;
			}

			case 0: {
				if (Haptics.isEnabled()) {
					view.performHapticFeedback(6);
				}
				action.invoke();
				return P1.G_2.a;
			}

			case 2: {
				if (Haptics.isEnabled()) {
					view.performHapticFeedback(0);
				}
				action.invoke();
				return P1.G_2.a;
			}

			case 3: {
				// A failure while reading the setting counts as enabled.
				try {
					obj = ThemeTokens.current().settings.haptics;
				} catch (Throwable e) {
					obj = e2.a_2.u(e);
				}
				// A successful read must yield a Boolean, or the cast throws.
				if ((Boolean) (obj instanceof P1.m_2 ? Boolean.TRUE : obj)) {
					view.performHapticFeedback(4);
				}
				action.invoke();
				return P1.G_2.a;
			}

			case 4: {
				if (Haptics.isEnabled()) {
					view.performHapticFeedback(6);
				}
				action.invoke();
				return P1.G_2.a;
			}

			default: {
				if (Haptics.isEnabled()) {
					view.performHapticFeedback(0);
				}
				action.invoke();
				return P1.G_2.a;
			}
		}
	}
}

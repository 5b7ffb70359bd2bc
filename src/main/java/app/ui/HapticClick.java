/*
 * Wraps an action so that haptic feedback, if allowed, fires before the action runs. The kind
 * picks the feedback constant and how permission is checked. The action runs on every path,
 * whether or not feedback happens.
 */
package app.ui;

import android.view.HapticFeedbackConstants;
import android.view.View;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs [action] after haptic feedback on [view]; the feedback constant and
 * the setting that enables it depend on kind.
 */
public final class HapticClick implements Function0 {
	public final int kind;
	public final View view;
	public final Function0 action;

	public HapticClick(View view, Function0 action, int kind) {
		this.kind = kind;
		this.view = view;
		this.action = action;
	}

	@Override
	public Object invoke() {
		Object obj;
		switch (kind) {
			case 1: {
				// Kind 1 leaves the enable check to performHapticClick.
				AppThemeKt.performHapticClick(view);
				action.invoke();
				return Unit.INSTANCE;
			}

			// Kinds 0 and 4 give CONTEXT_CLICK, while kind 2 and every kind outside 0 to 4 give
			// LONG_PRESS; all of them are gated by isHapticsEnabled.
			case 0: {
				if (AppThemeKt.isHapticsEnabled()) {
					view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK);
				}
				action.invoke();
				return Unit.INSTANCE;
			}

			case 2: {
				if (AppThemeKt.isHapticsEnabled()) {
					view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
				}
				action.invoke();
				return Unit.INSTANCE;
			}

			case 3: {
				// A failure while reading the setting counts as enabled.
				try {
					// Kind 3 reads the active theme's haptics flag directly instead of calling
					// isHapticsEnabled, and uses CLOCK_TICK.
					obj = ThemeParser.activeTheme().extras.getHaptics();
				} catch (Throwable e) {
					obj = ResultKt.createFailure(e);
				}
				if ((Boolean) (obj instanceof Result.Failure ? Boolean.TRUE : obj)) {
					view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK);
				}
				action.invoke();
				return Unit.INSTANCE;
			}

			case 4: {
				if (AppThemeKt.isHapticsEnabled()) {
					view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK);
				}
				action.invoke();
				return Unit.INSTANCE;
			}

			// ActionButtonContent builds kind 5 for its long click, which lands here.
			default: {
				if (AppThemeKt.isHapticsEnabled()) {
					view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
				}
				action.invoke();
				return Unit.INSTANCE;
			}
		}
	}
}

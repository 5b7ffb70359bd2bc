package app.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * No-argument callback that flips a boolean state.
 */
public final class ToggleAction implements Function0 {
	public final int kind;
	public final Object target;

	public ToggleAction(Object target, int instance) {
		this.kind = instance;
		this.target = target;
	}

	/**
	 * target must hold a Boolean, or the cast or unboxing fails.
	 */
	@Override
	public Object invoke() {
		switch (kind) {
			default: {
				MutableState h = (MutableState) target;
				h.setValue(!(Boolean) h.getValue());
				return Unit.INSTANCE;
			}
		}
	}
}

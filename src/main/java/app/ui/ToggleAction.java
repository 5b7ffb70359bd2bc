package app.ui;

import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * No-argument callback picked by kind: 0 flips a boolean state, any other
 * kind delegates to the serial descriptor's lambda.
 */
public final class ToggleAction implements Function0 {
	public final int kind;
	public final Object target;

	public ToggleAction(Object target, int instance) {
		this.kind = instance;
		this.target = target;
	}

	/**
	 * Kind 0 needs target to hold a Boolean, or the cast or unboxing fails. Every other kind needs
	 * a SerialDescriptorImpl target.
	 */
	@Override
	public Object invoke() {
		switch (kind) {
			case 0: {
				MutableState h = (MutableState) target;
				h.setValue(!(Boolean) h.getValue());
				return Unit.INSTANCE;
			}

			default: {
				return SerialDescriptorImpl.a((SerialDescriptorImpl) target);
			}
		}
	}
}

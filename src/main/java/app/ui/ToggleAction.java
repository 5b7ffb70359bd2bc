package app.ui;

import kotlinx.serialization.descriptors.SerialDescriptorImpl;

/**
 * No-argument callback picked by kind: 0 flips a boolean state, any other
 * kind delegates to the serial descriptor's lambda.
 */
public final class ToggleAction implements c2.a_2 {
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
				O.k0_2 h = (O.k0_2) target;
				h.setValue(!(Boolean) h.getValue());
				return P1.G_2.a;
			}

			default: {
				return SerialDescriptorImpl.a((SerialDescriptorImpl) target);
			}
		}
	}
}

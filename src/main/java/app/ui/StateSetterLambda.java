package app.ui;

import fun.harshit.keelvault.ApproveActivity;
import fun.harshit.keelvault.bridge.BridgeActivity;

public final class StateSetterLambda implements c2.c_2 {
    public final int $kind;
    public final O.k0_2 state;

    public StateSetterLambda(O.k0_2 state, int kind) {
        this.$kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        Boolean enabled;
        // Kind 0 stores a() of the value directly. Kinds 2 and above pass the value to an activity
        // as a String.
        switch(this.$kind) {
            case 0:
                enabled = ((f0.u_2) value).a();
                this.state.setValue(enabled);
                return P1.G_2.a;
            case 1:
                boolean active;
                // Ordinals 0 to 2 give true and ordinal 3 gives false. Any later ordinal throws.
                switch(((f0.u_2) value).ordinal()) {
                    case 0:
                    case 1:
                    case 2:
                        active = true;
                        break;
                    case 3:
                        active = false;
                        break;
                    default:
                        throw new F1.c_2();
                }

                enabled = active;
                this.state.setValue(enabled);
                return P1.G_2.a;
            case 2:
                return ApproveActivity.updateState(this.state, (String) value);
            default:
                return BridgeActivity.updateState(this.state, (String) value);
        }
    }
}

/*
 * Focus or text change handler that writes into one MutableState, reading the incoming value
 * differently by $kind.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.focus.FocusStateImpl;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateSetterLambda implements Function1 {
    public final int $kind;
    /**
     * The single state written by every kind.
     */
    public final MutableState state;

    public StateSetterLambda(MutableState state, int kind) {
        this.$kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        Boolean enabled;
        // Kind 0 stores whether the focus state is focused. Kinds 2 and above store the value, a
        // String.
        switch(this.$kind) {
            case 0:
                enabled = ((FocusState) value).isFocused();
                this.state.setValue(enabled);
                return Unit.INSTANCE;
            case 1:
                boolean active;
                // Enum ordinals 0 to 2 map to true and 3 to false; an ordinal outside 0 to 3
                // throws NoWhenBranchMatchedException.
                switch(((FocusStateImpl) value).ordinal()) {
                    case 0:
                    case 1:
                    case 2:
                        active = true;
                        break;
                    case 3:
                        active = false;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }

                // Kinds 0 and 1 both store a boxed Boolean in the state.
                enabled = active;
                this.state.setValue(enabled);
                return Unit.INSTANCE;
            case 2:
            default:
                // A value that is not a String fails here with ClassCastException, while null
                // passes the cast.
                this.state.setValue((String) value);
                return Unit.INSTANCE;
        }
    }
}

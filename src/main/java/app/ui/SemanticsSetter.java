/*
 * Function1 applied to a SemanticsPropertyReceiver that sets one accessibility property from the
 * label captured at construction, chooses that property by the integer kind, and returns Unit.
 */
package app.ui;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;

public final class SemanticsSetter implements Function1 {
    public final int kind;
    public final String label;

    /**
     * kind is the second argument but is stored first, so callers pass the label first.
     */
    public SemanticsSetter(String label, int kind) {
        this.kind = kind;
        this.label = label;
    }

    @Override
    public final Object invoke(Object target) {
        Unit unit = Unit.INSTANCE;
        String name = this.label;
        int flags = kind;
        SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) target;
        // Kind 0 prefixes the label with "Back to ", and a null label yields "Back to null". Kinds
        // 1 and 2 set the label as is. Any other kind sets the state description.
        if (flags != 0) {
            // Kinds 1 and 2 reach the same setContentDescription call through separate branches.
            if (flags != 1) {
                if (flags == 2) {
                    SemanticsPropertiesKt.setContentDescription(semantics, name);
                } else {
                    // The state description is set through the generic set with its property key
                    // from SemanticsProperties, not through a helper function.
                    SemanticsPropertyKey stateDescription = SemanticsProperties.INSTANCE.getStateDescription();
                    semantics.set(stateDescription, name);
                }
            } else {
                SemanticsPropertiesKt.setContentDescription(semantics, name);
            }
        } else {
            SemanticsPropertiesKt.setContentDescription(semantics, "Back to " + name);
        }

        return unit;
    }
}

package app.ui;

import java.util.List;
import androidx.compose.ui.semantics.CustomAccessibilityAction;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SectionWriter implements Function1 {
    public final int index;
    public final String label;
    public final Function0 content;

    public SectionWriter(String str, Function0 clickAction, int i) {
        this.index = i;
        this.label = str;
        this.content = clickAction;
    }

    @Override
    public final Object invoke(Object obj) {
        SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) obj;
        // The two branches differ only in the mode passed to BooleanActionLambda: 0 for index 0
        // and 1 for every other index. Each one writes a one-item list of label and content to the
        // semantics.
        switch (index) {
            case 0: {
                List items = CollectionsKt.listOf(new CustomAccessibilityAction(this.label, new BooleanActionLambda(this.content, 0)));
                SemanticsPropertiesKt.setCustomActions(semantics, items);
                return Unit.INSTANCE;
            }
            default: {
                List items = CollectionsKt.listOf(new CustomAccessibilityAction(this.label, new BooleanActionLambda(this.content, 1)));
                SemanticsPropertiesKt.setCustomActions(semantics, items);
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Composable content lambda that draws one action button from the captured text and click handler,
 * styled by the danger flag. invoke takes the Composer and a changed-flags word. When the low two
 * bits equal 2 and the composer is skipping, it skips the group and emits nothing.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonContent2 implements Function2 {
    public final String text;
    public final Function0 onClick;
    public final boolean danger;

    public ButtonContent2(String text, boolean danger, Function0 onClick) {
        this.text = text;
        this.onClick = onClick;
        this.danger = danger;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        ComposerImpl composerImpl;
        if ((((Number) o2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // True selects Danger and false selects Primary. No other argument depends on danger.
            ChipVariant variant = danger ? ChipVariant.Danger : ChipVariant.Primary;
            // Only text, onClick and variant carry captured values. The nulls and false fill the
            // remaining positions, and the trailing 0 and 244 are passed as the changed and
            // defaults words.
            AppThemeKt.actionButton(text, onClick, null, variant, null, false, null, null, composer, 0, 244);
        }
        return Unit.INSTANCE;
    }
}

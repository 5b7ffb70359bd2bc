package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Every kind value runs the same actionButton call. kind only selects a switch branch, and it is the
 * last constructor argument even though it is the first field.
 */
public final class ContentWrapper2 implements Function2 {
    public final int kind;
    public final String text;
    public final Function0 onClick;
    public final Modifier modifier;
    public final ChipVariant variant;
    public final String secondaryText;
    public final boolean enabled;
    public final String iconDescription;
    public final ImageVector icon;
    public final int changed;
    public final int defaults;

    public ContentWrapper2(String text, Function0 onClick, Modifier modifier, ChipVariant variant,
                            String secondaryText, boolean enabled, String iconDescription,
                            ImageVector icon, int changed, int defaults, int kind) {
        this.kind = kind;
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.variant = variant;
        this.secondaryText = secondaryText;
        this.enabled = enabled;
        this.iconDescription = iconDescription;
        this.icon = icon;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    // Bit 1 is forced on before updateChangedFlags. defaults is passed through unchanged in both
                    // branches.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    String text = this.text;
                    ImageVector icon = this.icon;
                    int defaults = this.defaults;
                    // The argument order must match actionButton's parameters. text, onClick,
                    // modifier, variant, secondaryText, enabled, iconDescription and icon are all
                    // passed exactly as captured.
                    AppThemeKt.actionButton(text, onClick, modifier, variant, secondaryText, this.enabled, iconDescription,
                            icon, composer, flags, defaults);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    String text = this.text;
                    ImageVector icon = this.icon;
                    int defaults = this.defaults;
                    AppThemeKt.actionButton(text, onClick, modifier, variant, secondaryText, this.enabled, iconDescription,
                            icon, composer, flags, defaults);
                    return Unit.INSTANCE;
                }
        }
    }
}

/*
 * Recomposition callback for ActionButton. The constructor captures one call's arguments and its
 * changed word, and invoke passes them back unchanged with the Composer supplied by the restart
 * scope.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Holds every ActionButton argument so the call can be repeated unchanged. Field order must match
 * the parameter order used in invoke.
 */
public final class ItemComposable implements Function2 {
    /**
     * Forwarded to ActionButton. This class never calls it itself.
     */
    public final Function0 onClick;
    public final String label;
    public final Modifier modifier;
    public final boolean enabled;
    /**
     * A raw long passed through as is. It is neither read nor converted here.
     */
    public final long tint;
    public final boolean highlighted;
    public final String subtitle;
    /**
     * Optional trailing composable that is forwarded untouched. invoke never calls it.
     */
    public final Function2 trailing;
    public final ImageVector icon;
    public final int changed;

    public ItemComposable(Function0 onClick, String label, Modifier modifier, boolean enabled, long tint,
            boolean highlighted, String subtitle, Function2 trailing, ImageVector icon, int changed) {
        this.onClick = onClick;
        this.label = label;
        this.modifier = modifier;
        this.enabled = enabled;
        this.tint = tint;
        this.highlighted = highlighted;
        this.subtitle = subtitle;
        this.trailing = trailing;
        this.icon = icon;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // Bit 1 is forced on before updateChangedFlags, and the rest of changed is passed through.
        int flags1 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // Every argument comes from a stored field except the Composer, the computed flags and the
        // final fixed 0.
        AppThemeKt.ActionButton(
            this.onClick,
            this.label,
            this.modifier,
            this.enabled,
            this.tint,
            this.highlighted,
            this.subtitle,
            this.trailing,
            this.icon,
            composer,
            flags1,
            0);

        return Unit.INSTANCE;
    }
}

/*
 * Restarts a small themed element from captured arguments: kinds 0 and 1 rerun ContrastAwareText
 * with a String, and any other kind reruns ChipIcon with an ImageVector. Every branch recomputes
 * the changed flags from the stored mask and passes a trailing 0.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ClickableLambda implements Function2 {
    public final int $kind;
    public final Modifier $modifier;
    /**
     * Typed Object so it can hold either a String or an ImageVector; the branch taken casts it
     * back.
     */
    public final Object $text;
    public final long $color;
    public final int $$changed;

    /**
     * Stores a String in $text, which the kind 0 and 1 branches cast back.
     */
    public ClickableLambda(Modifier modifier, String text, long color, int changed, int kind) {
        this.$kind = kind;
        this.$modifier = modifier;
        this.$text = text;
        this.$color = color;
        this.$$changed = changed;
    }

    public ClickableLambda(ImageVector image, Modifier modifier, long color, int changed) {
        // Fixed at 2 so invoke reaches the ChipIcon branch, which expects the ImageVector stored
        // next.
        this.$kind = 2;
        this.$text = image;
        this.$modifier = modifier;
        this.$color = color;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch(this.$kind) {
            case 0:
                AppThemeKt.ContrastAwareText(this.$modifier, (String) this.$text, this.$color, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), 0);
                return Unit.INSTANCE;
            case 1:
                AppThemeKt.ContrastAwareText(this.$modifier, (String) this.$text, this.$color, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), 0);
                return Unit.INSTANCE;
            default:
                // $text has to hold an ImageVector here, or the cast fails.
                AppThemeKt.ChipIcon((ImageVector) this.$text, this.$modifier, this.$color, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), 0);
                return Unit.INSTANCE;
        }
    }
}

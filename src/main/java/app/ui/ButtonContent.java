/*
 * Implements the two-argument function the Compose runtime calls with a Composer and an Integer,
 * replaying one lengthSlider call from the captured values.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.ClosedFloatingPointRange;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Deferred call to AppThemeKt.lengthSlider. The stored fields are passed in constructor order,
 * followed by the composer and recomputed flags.
 */
public final class ButtonContent implements Function2 {
    public final float weight;
    public final Function1 text;
    public final String label;
    public final Modifier modifier;
    /**
     * Holds a ClosedFloatingPointRange, not a shape object, and is passed on unchanged.
     */
    public final ClosedFloatingPointRange shape;
    public final int tint;
    public final Function0 onClick;
    public final boolean enabled;
    public final int flags;

    public ButtonContent(float weight, Function1 text, String label, Modifier modifier, ClosedFloatingPointRange shape, int tint, Function0 onClick, boolean enabled, int flags) {
        this.weight = weight;
        this.text = text;
        this.label = label;
        this.modifier = modifier;
        this.shape = shape;
        this.tint = tint;
        this.onClick = onClick;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument is only null-checked through getClass; its value is otherwise
        // ignored.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The captured flags, with bit 0 set, go through updateChangedFlags on every replay
        // instead of being passed as stored.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        Function0 clickAction = this.onClick;
        boolean enabled = this.enabled;
        AppThemeKt.lengthSlider(this.weight, this.text, this.label, this.modifier, this.shape, this.tint, clickAction, enabled, composer, changedFlags, 0);
        return Unit.INSTANCE;
    }
}

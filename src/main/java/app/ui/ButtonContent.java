package app.ui;

import core.UnitResult;
import functions.ClickAction;
import functions.ClickLambda;
import functions.SegmentComposeLambda;
import ranges.FloatRange;
import runtime.ComposeSetter;
import runtime.Composer;
import ui.Modifier;

/**
 * Deferred call to AppThemeKt.showLengthField. The stored fields are passed in constructor order,
 * followed by the composer and recomputed flags.
 */
public final class ButtonContent implements SegmentComposeLambda {
    public final float weight;
    public final ClickLambda text;
    public final String label;
    public final Modifier modifier;
    public final FloatRange shape;
    public final int tint;
    public final ClickAction onClick;
    public final boolean enabled;
    public final int flags;

    public ButtonContent(float weight, ClickLambda text, String label, Modifier modifier, FloatRange shape, int tint, ClickAction onClick, boolean enabled, int flags) {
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
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 1 is forced on the stored flags before updateChangedFlags. The second invoke
        // argument must be a non-null Integer, or the cast or getClass throws.
        int changedFlags = ComposeSetter.updateChangedFlags(this.flags | 1);
        ClickAction clickAction = this.onClick;
        boolean enabled = this.enabled;
        AppThemeKt.showLengthField(this.weight, this.text, this.label, this.modifier, this.shape, this.tint, clickAction, enabled, composer, changedFlags);
        return UnitResult.INSTANCE;
    }
}

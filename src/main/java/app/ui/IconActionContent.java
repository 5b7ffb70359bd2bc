package app.ui;

import core.UnitResult;
import functions.SegmentComposeLambda;
import painter.PainterRes;
import runtime.ComposeSetter;
import runtime.Composer;
import ui.Modifier;

/**
 * Deferred call to AppThemeKt.ThemeIcon. It holds every argument except the composer, which invoke
 * receives as its first parameter.
 */
public final class IconActionContent implements SegmentComposeLambda {
    public final PainterRes content;
    public final String label;
    public final Modifier icon;
    public final long style;
    public final float alpha;
    public final int flags;
    public final int size;

    public IconActionContent(PainterRes content, String label, Modifier icon, long style, float alpha, int flags, int size) {
        this.content = content;
        this.label = label;
        this.icon = icon;
        this.style = style;
        this.alpha = alpha;
        this.flags = flags;
        this.size = size;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 1 is set on the stored flags before updateChangedFlags. The second argument must be
        // a non-null Integer, or the cast or getClass throws.
        int changedFlags = ComposeSetter.updateChangedFlags(this.flags | 1);
        float alpha = this.alpha;
        int size = this.size;
        AppThemeKt.ThemeIcon(this.content, this.label, this.icon, this.style, alpha, composer, changedFlags, size);
        return UnitResult.INSTANCE;
    }
}

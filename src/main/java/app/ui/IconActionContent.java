/*
 * Replays one ThemeIcon call from captured values when the Compose runtime invokes it with a
 * Composer and an Integer.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class IconActionContent implements Function2 {
    /**
     * content holds an ImageVector, icon a Modifier and style a long; they reach ThemeIcon in
     * constructor order, with label between content and icon.
     */
    public final ImageVector content;
    public final String label;
    public final Modifier icon;
    public final long style;
    public final float alpha;
    public final int flags;
    public final int size;

    public IconActionContent(ImageVector content, String label, Modifier icon, long style, float alpha, int flags, int size) {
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
        // Only flags goes through updateChangedFlags with bit 0 set; size is passed as the final
        // argument unchanged.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        float alpha = this.alpha;
        int size = this.size;
        AppThemeKt.ThemeIcon(this.content, this.label, this.icon, this.style, alpha, composer, changedFlags, size);
        return Unit.INSTANCE;
    }
}

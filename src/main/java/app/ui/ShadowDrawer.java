/*
 * Draw block that paints a rounded shadow shape using a color derived from the captured one.
 */
package app.ui;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.geometry.CornerRadiusKt;

public final class ShadowDrawer implements Function1 {
    public final long $shadowColor;

    public ShadowDrawer(long shadowColor) {
        this.$shadowColor = shadowColor;
    }

    @Override
    public final Object invoke(Object scope) {
        DrawScope drawScope = (DrawScope) scope;
        // ComposeJava.copy derives the painted color from the captured one with 0.22.
        long color = ComposeJava.copy(this.$shadowColor, 0.22F);
        // Half the height as the radius rounds both ends fully.
        float halfHeight = ComposeJava.height(ComposeJava.size(drawScope)) / 2.0F;
        ComposeJava.drawRoundRect(drawScope, color, CornerRadiusKt.CornerRadius(halfHeight, halfHeight));
        return Unit.INSTANCE;
    }
}

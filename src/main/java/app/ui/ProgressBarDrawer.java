/*
 * Draw block for a rounded progress bar: it fills the whole area with the track color, then draws
 * the progress color for the fraction held in the progress state.
 */
package app.ui;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.geometry.SizeKt;
import kotlin.ranges.RangesKt;
import androidx.compose.ui.geometry.CornerRadiusKt;

public final class ProgressBarDrawer implements Function1 {
    public final long $trackColor;
    /**
     * Read at draw time and must hold a Number.
     */
    public final State $progressState;
    public final long $progressColor;

    public ProgressBarDrawer(long trackColor, State progressState, long progressColor) {
        this.$trackColor = trackColor;
        this.$progressState = progressState;
        this.$progressColor = progressColor;
    }

    @Override
    public final Object invoke(Object scope) {
        DrawScope drawScope = (DrawScope) scope;
        ComposeJava.drawRect(drawScope, this.$trackColor);
        float width = ComposeJava.width(ComposeJava.size(drawScope));
        float progress = ((Number) this.$progressState.getValue()).floatValue();
        // NaN counts as 0 and other values are clamped to 0..1 before scaling; e.g. width 200 and
        // progress 0.3 give 60.
        float filledWidth = (Float.isNaN(progress) ? 0.0F : RangesKt.coerceIn(progress, 0.0F, 1.0F)) * width;
        if (filledWidth > 0.0F) {
            // At least as wide as it is tall so the rounded ends stay round
            long barSize = SizeKt.Size(RangesKt.coerceAtLeast(filledWidth, ComposeJava.height(ComposeJava.size(drawScope))), ComposeJava.height(ComposeJava.size(drawScope)));
            // Half the height as corner radius rounds both ends fully; e.g. width 200, height 8
            // and progress 0.01 give 2, widened to 8 with radius 4.
            float halfHeight = ComposeJava.height(ComposeJava.size(drawScope)) / 2.0F;
            long cornerRadius = CornerRadiusKt.CornerRadius(halfHeight, halfHeight);
            ComposeJava.drawRoundRect(drawScope, this.$progressColor, barSize, cornerRadius);
        }

        return Unit.INSTANCE;
    }
}

/*
 * Builds five RoundedCornerShape values once, in the constructor, from the radii passed in, and
 * keeps both the raw floats and the shapes as final fields.
 */
package app.ui;

import androidx.compose.foundation.shape.CornerSize;
import androidx.compose.foundation.shape.CornerSizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.unit.Dp;

public final class CornerSizes {
    public final float topStart;
    public final float topEnd;
    public final float bottomEnd;
    public final float bottomStart;
    public final float radius;
    public final RoundedCornerShape topStartSize;
    public final RoundedCornerShape topEndSize;
    public final RoundedCornerShape bottomEndSize;
    public final RoundedCornerShape bottomStartSize;
    public final RoundedCornerShape defaultSize;

    public CornerSizes(float topStart, float topEnd, float bottomEnd, float bottomStart, float radius, Dp defaultRadius) {
        this.topStart = topStart;
        this.topEnd = topEnd;
        this.bottomEnd = bottomEnd;
        this.bottomStart = bottomStart;
        this.radius = radius;
        // topStartSize is built from bottomEnd, topEndSize from bottomStart and bottomEndSize from
        // radius.
        this.topStartSize = ComposeJava.roundedCornerShape(bottomEnd);
        this.topEndSize = ComposeJava.roundedCornerShape(bottomStart);
        this.bottomEndSize = ComposeJava.roundedCornerShape(radius);
        float zero = 0;
        // Only the top corners are rounded
        this.bottomStartSize = new RoundedCornerShape(ComposeJava.cornerSize(radius), ComposeJava.cornerSize(radius), ComposeJava.cornerSize(zero), ComposeJava.cornerSize(zero));
        RoundedCornerShape shape;
        // With no defaultRadius, all four corners share one 50 percent corner size.
        if (defaultRadius != null) {
            // A given defaultRadius is unwrapped to its float value for the helper.
            shape = ComposeJava.roundedCornerShape(defaultRadius.getValue());
        } else {
            CornerSize half = CornerSizeKt.CornerSize(50);
            // A 50 percent corner on every side turns any rectangle into a pill, or a circle when
            // it is square.
            shape = new RoundedCornerShape(half, half, half, half);
        }

        this.defaultSize = shape;
    }
}

/*
 * Semantics block that reports a fixed progress value to accessibility services: it stores
 * ProgressBarRangeInfo with the captured value, a range of 0 to 1 and zero steps under the
 * ProgressBarRangeInfo key.
 */
package app.ui;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;
import androidx.compose.ui.semantics.ProgressBarRangeInfo;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;

public final class FloatAnimationBlock implements Function1 {
    public final float $value;

    public FloatAnimationBlock(float value) {
        this.$value = value;
    }

    @Override
    public final Object invoke(Object receiver) {
        SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) receiver;
        ClosedFloatingPointRange range = RangesKt.rangeTo(0.0F, 1.0F);
        // The value is passed as captured, without clamping to the 0 to 1 range.
        float value = this.$value;
        ProgressBarRangeInfo rangeInfo = new ProgressBarRangeInfo(value, range, 0);
        SemanticsPropertyKey key = SemanticsProperties.INSTANCE.getProgressBarRangeInfo();
        semantics.set(key, rangeInfo);
        return Unit.INSTANCE;
    }
}

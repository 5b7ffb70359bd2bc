package app.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

class MeasureLayout : (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        val intrinsicWidth = measurable.maxIntrinsicWidth(Int.MAX_VALUE)
        // When the width is bounded, it grows to at least the max width. For example, if the
        // intrinsic width is 120 and the max is 300, targetWidth is 300; otherwise it stays 120.
        val targetWidth = if (constraints.hasBoundedWidth) Math.max(intrinsicWidth, constraints.maxWidth) else intrinsicWidth
        // The lower width passed is min(minWidth, targetWidth), so it never exceeds the upper one,
        // targetWidth.
        val placeable = measurable.measure(constraints.copy(minWidth = Math.min(constraints.minWidth, targetWidth), maxWidth = targetWidth))
        val minWidth = constraints.minWidth
        // The upper bound, max(minWidth, maxWidth), is never below minWidth, so coerceIn always
        // gets a lower bound that does not exceed the upper one.
        val width = placeable.width.coerceIn(minWidth, Math.max(minWidth, constraints.maxWidth))
        val height = placeable.height
        return scope.layout(width, height) { placeable.place(0, 0) }
    }
}

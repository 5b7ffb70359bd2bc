package app.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

class WeightedMeasurePolicy(
    @JvmField val layoutCache: PointsHolder,
    @JvmField val defaultSpacing: Float,
) : MeasurePolicy {

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val width = constraints.maxWidth
        // Every child gets exactly the incoming width and an unbounded height, and the layout's
        // height is the plain sum of the children's heights.
        val childConstraints = Constraints(width, width, 0, Constraints.Infinity)
        val placeables = measurables.map { it.measure(childConstraints) }
        var totalHeight = 0
        for (placeable in placeables) {
            totalHeight += placeable.height
        }
        val positions = ArrayList<Float>()
        val spacings = ArrayList<Float>()
        var offset = 0
        for ((index, placeable) in placeables.withIndex()) {
            // The offset is now this item's bottom edge. For heights 40, 60 and 30 the divider
            // positions are 40 and 100, with none after the last item.
            offset += placeable.height
            val data = measurables[index].parentData
            val parentData = data as? DividerParentData
            // A divider follows every item except the last, unless the item turns it off
            if (index < placeables.lastIndex && (parentData == null || parentData.showDivider)) {
                positions.add(offset.toFloat())
                var spacing = defaultSpacing
                // A spacing set in the item's parent data overrides defaultSpacing for that
                // divider only.
                val spacingValue = parentData?.inset
                if (spacingValue != null) {
                    spacing = spacingValue.value
                }
                spacings.add(Dp(spacing).toPx())
            }
        }
        val xValues = positions.toFloatArray()
        val yValues = spacings.toFloatArray()
        val pointsHolder = layoutCache
        // The counter is bumped only when the positions or spacings actually change, so an
        // identical layout does not invalidate readers of the holder.
        if (!xValues.contentEquals(pointsHolder.dividerOffsets) || !yValues.contentEquals(pointsHolder.dividerInsets)) {
            pointsHolder.dividerOffsets = xValues
            pointsHolder.dividerInsets = yValues
            val state = pointsHolder.state
            state.intValue = state.intValue + 1
        }
        return layout(width, totalHeight) {
            var y = 0
            for (placeable in placeables) {
                placeable.place(0, y)
                y += placeable.height
            }
        }
    }
}

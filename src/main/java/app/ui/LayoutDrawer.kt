package app.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * Draws one hairline per stored offset, inset on the start side by the matching amount (mirrored
 * for right-to-left layouts).
 */
class LayoutDrawer(
  @JvmField val points: PointsHolder,
  val color: Color,
) : (DrawScope) -> Unit {

  override fun invoke(drawScope: DrawScope) {
    val points = this.points
    // Reading the counter redraws the lines whenever the measure policy stores new offsets.
    points.state.intValue
    // The stroke is at least one pixel: a half unit that converts to 0.5 px is raised to 1.
    val strokeWidth = Math.max(1.0f, with(drawScope) { 0.5f.dp.toPx() })
    val rtl = drawScope.layoutDirection == LayoutDirection.Rtl
    // dividerOffsets sets the count, so dividerInsets must be at least as long.
    val length = points.dividerOffsets.size
    val lineColor = color
    for (i in 0 until length) {
      val lineY = points.dividerOffsets[i]
      val inset = points.dividerInsets[i]
      // In right-to-left layouts a line starts at 0 and ends short by the inset; otherwise it
      // starts at the inset and runs to the full width.
      val startX = if (rtl) 0.0f else inset
      var width = drawScope.size.width
      if (rtl) {
        width -= inset
      }
      val half = strokeWidth / 2.0f
      drawScope.drawLine(lineColor,
          Offset(startX, lineY - half),
          Offset(width, lineY - half),
          strokeWidth)
    }
  }
}

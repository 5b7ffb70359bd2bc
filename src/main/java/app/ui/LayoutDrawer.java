package app.ui;

import kotlin.Unit;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.geometry.OffsetKt;

/**
 * Draws one hairline per stored offset, inset on the start side by the matching amount (mirrored
 * for right-to-left layouts).
 */
public final class LayoutDrawer implements Function1 {
  public final PointsHolder points;
  public final long color;

  public LayoutDrawer(PointsHolder points, long color) {
    this.points = points;
    this.color = color;
  }

  @Override
  public Object invoke(Object a1) {
    DrawScope drawScope = (DrawScope) a1;
    PointsHolder points = this.points;
    points.state.getIntValue();
    // The stroke is at least one pixel: a half unit that converts to 0.5 px is raised to 1.
    float max = Math.max(1.0f, (float) 0.5f * drawScope.getDensity());
    boolean rtl = drawScope.getLayoutDirection() == LayoutDirection.Rtl;
    // xPoints sets the count, so yPoints must be at least as long.
    int length = points.xPoints.length;
    long lineColor = color;
    for (int i = 0; i < length; i++) {
      float f = points.xPoints[i];
      float f2 = points.yPoints[i];
      // In right-to-left layouts a line starts at 0 and ends short by the inset; otherwise it
      // starts at the inset and runs to the full width.
      float f3 = rtl ? 0.0f : f2;
      float width = ComposeJava.width(ComposeJava.size(drawScope));
      if (rtl) {
        width -= f2;
      }
      float half = max / 2.0f;
      ComposeJava.drawLine(drawScope, lineColor,
          OffsetKt.Offset(f3, f - half),
          OffsetKt.Offset(width, f - half),
          max);
    }
    return Unit.INSTANCE;
  }
}

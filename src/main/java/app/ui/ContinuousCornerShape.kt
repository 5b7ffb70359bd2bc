package app.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

/** The pieces one smoothed corner is drawn from, in corner-local units. */
class CornerPathParams(
    @JvmField val segmentA: Float,
    @JvmField val segmentB: Float,
    @JvmField val segmentC: Float,
    @JvmField val segmentD: Float,
    @JvmField val extent: Float,
    @JvmField val arcSectionLength: Float,
    @JvmField val radius: Float,
    @JvmField val arcMeasure: Float,
)

/**
 * Corners are rounded with a smoothed lead-in and lead-out instead of a plain circular arc.
 * roundStart controls the two top corners and roundEnd the two bottom ones.
 */
class ContinuousCornerShape(flags: Int, @JvmField val cornerRadius: Float) : Shape {
    @JvmField val smoothing: Float
    @JvmField val roundStart: Boolean
    @JvmField val roundEnd: Boolean

    /**
     * Only bit 8 of flags is read, and it sets roundEnd. roundStart is always true and smoothing
     * is always 0.6.
     */
    init {
        val roundEnd = (flags and 8) != 0
        this.smoothing = 0.6F
        this.roundStart = true
        this.roundEnd = roundEnd
    }

    companion object {
    // Appends one smoothed corner; corner-local points are mapped to path coordinates by mapPoint.
    @JvmStatic
    fun addSmoothCorner(params: CornerPathParams, path: Path, extent: Float, mapPoint: (Float, Float) -> Offset, enabled: Boolean) {
        if (!enabled) {
            return
        }
        // Along corner-local x the pieces run segmentA, segmentB, segmentC, arcSectionLength,
        // segmentD, and they add up to extent. With radius 20: 11.20 + 5.60 + 4.28 + 8.74 + 2.18 =
        // 32.
        val segmentA = params.segmentA
        val firstControl = mapPoint(segmentA, 0.0F)
        val segmentB = params.segmentB
        val secondX = segmentA + segmentB
        val secondControl = mapPoint(secondX, 0.0F)
        val segmentC = params.segmentC
        val arcStartX = secondX + segmentC
        val segmentD = params.segmentD
        val arcStart = mapPoint(arcStartX, segmentD)
        path.cubicTo(firstControl.x, firstControl.y, secondControl.x, secondControl.y, arcStart.x, arcStart.y)
        val radius = params.radius
        // The arc's center in corner-local coordinates is (extent - radius, radius). For extent 32
        // and radius 20 that is (12, 20).
        val center = extent - radius
        val arcSectionLength = params.arcSectionLength
        val arcEndX = arcStartX + arcSectionLength
        val arcEndY = arcSectionLength + segmentD
        // Handle length of a cubic that approximates the circular arc
        val handleLength = Math.tan(Math.toRadians(params.arcMeasure.toDouble()) / 4.0).toFloat() * 1.3333334F * radius
        // For a 36° arc and radius 20, handleLength is tan(9°) * 4/3 * 20 ≈ 4.22.
        val startNormal = computeEdgeOffset(center, radius, arcStartX, segmentD)
        val endNormal = computeEdgeOffset(center, radius, arcEndX, arcEndY)
        val arcControl1 = mapPoint(startNormal.x * handleLength + arcStartX, startNormal.y * handleLength + segmentD)
        val arcControl2 = mapPoint(arcEndX - endNormal.x * handleLength, arcEndY - endNormal.y * handleLength)
        val arcEnd = mapPoint(arcEndX, arcEndY)
        path.cubicTo(arcControl1.x, arcControl1.y, arcControl2.x, arcControl2.y, arcEnd.x, arcEnd.y)
        // The tail mirrors the lead-in with x and y swapped, so it ends exactly on (extent,
        // extent).
        val tailX = arcEndX + segmentD
        val tailControl1 = mapPoint(tailX, arcEndY + segmentC)
        val tailControl2 = mapPoint(tailX, arcEndY + segmentB + segmentC)
        val tailEnd = mapPoint(extent, extent)
        path.cubicTo(tailControl1.x, tailControl1.y, tailControl2.x, tailControl2.y, tailEnd.x, tailEnd.y)
    }

    // Unit normal of the vector from (centerX, centerY) to (x, y)
    @JvmStatic
    fun computeEdgeOffset(centerX: Float, centerY: Float, x: Float, y: Float): Offset {
        // (-dy, dx) is the radius vector turned a quarter turn, so it lies along the arc at (x,
        // y). That is the direction the handles are scaled along.
        val dx = x - centerX
        val dy = y - centerY
        val length = Math.sqrt((dy * dy + dx * dx).toDouble()).toFloat().coerceAtLeast(1e-06F)
        return Offset(-dy / length, dx / length)
    }
    }

    /**
     * A non-positive radius, or a size with no room for a corner, skips the path and yields a
     * plain box from (0, 0) to (width, height).
     */
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val width = size.width
        val height = size.height
        val radiusPx = with(density) { Dp(cornerRadius).toPx() }
        val maxRadius = Math.min(width, height) / 2.0F
        if (!(radiusPx <= 0.0F) && !(maxRadius <= 0.0F)) {
            val radius = Math.min(radiusPx, maxRadius).coerceAtLeast(0.0F)
            val params: CornerPathParams
            if (radius <= 0.0F) {
                params = CornerPathParams(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 90.0F)
            } else {
                val clampedSmoothing = this.smoothing.coerceIn(0.0F, 1.0F)
                // Caps smoothing so that (1 + smoothing) * radius stays within maxRadius. When
                // radius equals maxRadius it drops to 0, and arcMeasure becomes a plain 90°
                // quarter circle.
                val effectiveSmoothing = Math.min(clampedSmoothing, maxRadius / radius - 1.0F).coerceAtLeast(0.0F)
                val cornerExtent = Math.min((clampedSmoothing + 1.0F) * radius, maxRadius)
                // Worked example for 200x200 with radiusPx 20: cornerExtent 32, arcMeasure 36°,
                // arcSectionLength 8.74, arcToCurveDistance 4.80, segmentC 4.28, segmentD 2.18,
                // segmentB 5.60.
                val arcMeasure = (1.0F - effectiveSmoothing) * 90.0F
                val sin = Math.sin(Math.toRadians((arcMeasure / 2.0F).toDouble()))
                val radiusValue = radius.toDouble()
                val arcSectionLength = (sin * radiusValue * Math.sqrt(2.0)).toFloat()
                val arcToCurveDistance = (Math.tan(Math.toRadians(((90.0F - arcMeasure) / 2.0F / 2.0F).toDouble())) * radiusValue).toFloat()
                val beta = (effectiveSmoothing * 45.0F).toDouble()
                val segmentC = (Math.cos(Math.toRadians(beta)) * arcToCurveDistance).toFloat()
                val segmentD = (Math.tan(Math.toRadians(beta)) * segmentC).toFloat()
                // segmentA is twice segmentB, so together they fill whatever the arc, segmentC and
                // segmentD leave of cornerExtent.
                val segmentB = (cornerExtent - arcSectionLength - segmentC - segmentD) / 3.0F
                params = CornerPathParams(segmentB * 2.0F, segmentB, segmentC, segmentD, cornerExtent, arcSectionLength, radius, arcMeasure)
            }
            val path = Path()
            val extent = params.extent
            val roundStart = this.roundStart
            // An unrounded corner gets inset 0. Its edge then runs into the square corner, and
            // addSmoothCorner returns without drawing.
            val topStartInset: Float
            if (roundStart) {
                topStartInset = extent
            } else {
                topStartInset = 0.0F
            }
            val topEndInset = if (roundStart) extent else 0.0F
            val roundEnd = this.roundEnd
            val bottomEndInset = if (roundEnd) extent else 0.0F
            val bottomStartInset = if (roundEnd) extent else 0.0F
            // Each edge is drawn first, then the corner at its end. Moving an edge without its
            // corner breaks the joins.
            path.moveTo(topStartInset, 0.0F)
            path.lineTo(width - topEndInset, 0.0F)
            addSmoothCorner(params, path, extent, { x, y -> Offset(width - extent + x, y) }, roundStart)
            path.lineTo(width, height - bottomEndInset)
            addSmoothCorner(params, path, extent, { x, y -> Offset(width - y, height - extent + x) }, roundEnd)
            path.lineTo(bottomStartInset, height)
            addSmoothCorner(params, path, extent, { x, y -> Offset(extent - x, height - y) }, roundEnd)
            path.lineTo(0.0F, topStartInset)
            addSmoothCorner(params, path, extent, { x, y -> Offset(y, extent - x) }, roundStart)
            path.close()
            return Outline.Generic(path)
        }
        return Outline.Rectangle(Rect(0.0F, 0.0F, width, height))
    }

    override fun equals(other: Any?): Boolean {
        if (other is ContinuousCornerShape) {
            val shape = other
            // All four fields take part, matching hashCode.
            if (Dp(this.cornerRadius) == Dp(shape.cornerRadius) && this.smoothing == shape.smoothing && this.roundStart == shape.roundStart && this.roundEnd == shape.roundEnd) {
                return true
            }
        }

        return false
    }

    override fun hashCode(): Int {
        var result = java.lang.Float.hashCode(this.cornerRadius) * 31
        result = (result + java.lang.Float.hashCode(this.smoothing)) * 31
        result = (result + java.lang.Boolean.hashCode(this.roundStart)) * 31
        return java.lang.Boolean.hashCode(this.roundEnd) + result
    }
}

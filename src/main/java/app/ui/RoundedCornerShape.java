package app.ui;

import android.graphics.Path;

/**
 * Corners are rounded with a smoothed lead-in and lead-out instead of a plain circular arc.
 * roundStart controls the two top corners and roundEnd the two bottom ones.
 */
public final class RoundedCornerShape implements h0.q0_2 {
    public final float cornerRadius;
    public final float smoothing;
    public final boolean roundStart;
    public final boolean roundEnd;

    /**
     * Only bit 8 of flags is read, and it sets roundEnd. roundStart is always true and smoothing
     * is always 0.6.
     */
    public RoundedCornerShape(int flags, float cornerRadius) {
        boolean roundEnd = (flags & 8) != 0;
        this.cornerRadius = cornerRadius;
        this.smoothing = 0.6F;
        this.roundStart = true;
        this.roundEnd = roundEnd;
    }

    // Appends one smoothed corner; corner-local points are mapped to path coordinates by mapPoint.
    public static final void addSmoothCorner(CornerPathParams params, h0.k_2 path, float extent, c2.e_2 mapPoint, boolean enabled) {
        if (!enabled) {
            return;
        }
        // Along corner-local x the pieces run segmentA, segmentB, segmentC, arcSectionLength,
        // segmentD, and they add up to extent. With radius 20: 11.20 + 5.60 + 4.28 + 8.74 + 2.18 =
        // 32.
        float segmentA = params.segmentA;
        long firstControl = ((g0.e_2) mapPoint.invoke(segmentA, 0.0F)).a;
        float segmentB = params.segmentB;
        float secondX = segmentA + segmentB;
        long secondControl = ((g0.e_2) mapPoint.invoke(secondX, 0.0F)).a;
        float segmentC = params.segmentC;
        float arcStartX = secondX + segmentC;
        float segmentD = params.segmentD;
        long arcStart = ((g0.e_2) mapPoint.invoke(arcStartX, segmentD)).a;
        path.c(g0.e_2.d(firstControl), g0.e_2.e(firstControl), g0.e_2.d(secondControl), g0.e_2.e(secondControl), g0.e_2.d(arcStart), g0.e_2.e(arcStart));
        float radius = params.radius;
        // The arc's center in corner-local coordinates is (extent - radius, radius). For extent 32
        // and radius 20 that is (12, 20).
        float center = extent - radius;
        float arcSectionLength = params.arcSectionLength;
        float arcEndX = arcStartX + arcSectionLength;
        float arcEndY = arcSectionLength + segmentD;
        // Handle length of a cubic that approximates the circular arc
        float handleLength = (float) Math.tan((float) Math.toRadians(params.arcMeasure) / 4.0F) * 1.3333334F * radius;
        // For a 36° arc and radius 20, handleLength is tan(9°) * 4/3 * 20 ≈ 4.22.
        long startNormal = computeEdgeOffset(center, radius, arcStartX, segmentD);
        long endNormal = computeEdgeOffset(center, radius, arcEndX, arcEndY);
        long arcControl1 = ((g0.e_2) mapPoint.invoke(g0.e_2.d(startNormal) * handleLength + arcStartX, g0.e_2.e(startNormal) * handleLength + segmentD)).a;
        long arcControl2 = ((g0.e_2) mapPoint.invoke(arcEndX - g0.e_2.d(endNormal) * handleLength, arcEndY - g0.e_2.e(endNormal) * handleLength)).a;
        long arcEnd = ((g0.e_2) mapPoint.invoke(arcEndX, arcEndY)).a;
        path.c(g0.e_2.d(arcControl1), g0.e_2.e(arcControl1), g0.e_2.d(arcControl2), g0.e_2.e(arcControl2), g0.e_2.d(arcEnd), g0.e_2.e(arcEnd));
        // The tail mirrors the lead-in with x and y swapped, so it ends exactly on (extent,
        // extent).
        float tailX = arcEndX + segmentD;
        long tailControl1 = ((g0.e_2) mapPoint.invoke(tailX, arcEndY + segmentC)).a;
        long tailControl2 = ((g0.e_2) mapPoint.invoke(tailX, arcEndY + segmentB + segmentC)).a;
        long tailEnd = ((g0.e_2) mapPoint.invoke(extent, extent)).a;
        path.c(g0.e_2.d(tailControl1), g0.e_2.e(tailControl1), g0.e_2.d(tailControl2), g0.e_2.e(tailControl2), g0.e_2.d(tailEnd), g0.e_2.e(tailEnd));
    }

    // Unit normal of the vector from (centerX, centerY) to (x, y)
    public static final long computeEdgeOffset(float centerX, float centerY, float x, float y) {
        // (-dy, dx) is the radius vector turned a quarter turn, so it lies along the arc at (x,
        // y). That is the direction the handles are scaled along.
        float dx = x - centerX;
        float dy = y - centerY;
        float length = androidx.fragment.app.l_2.u((float) Math.sqrt(dy * dy + dx * dx), 1e-06F);
        return androidx.fragment.app.l_2.f(-dy / length, dx / length);
    }

    /**
     * A non-positive radius, or a size with no room for a corner, skips the path and yields a
     * plain box from (0, 0) to (width, height).
     */
    @Override
    public final h0.a0_2 d(long size, T0.r_2 layoutDirection, T0.c_2 density) {
        float width = g0.k_2.d(size);
        float height = g0.k_2.b(size);
        float radiusPx = density.r(cornerRadius);
        float maxRadius = Math.min(width, height) / 2.0F;
        if (!(radiusPx <= 0.0F) && !(maxRadius <= 0.0F)) {
            float radius = androidx.fragment.app.l_2.u(Math.min(radiusPx, maxRadius), 0.0F);
            CornerPathParams params;
            if (radius <= 0.0F) {
                params = new CornerPathParams(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 90.0F);
            } else {
                float clampedSmoothing = androidx.fragment.app.l_2.x(this.smoothing, 0.0F, 1.0F);
                // Caps smoothing so that (1 + smoothing) * radius stays within maxRadius. When
                // radius equals maxRadius it drops to 0, and arcMeasure becomes a plain 90°
                // quarter circle.
                float effectiveSmoothing = androidx.fragment.app.l_2.u(Math.min(clampedSmoothing, maxRadius / radius - 1.0F), 0.0F);
                float cornerExtent = Math.min((clampedSmoothing + 1.0F) * radius, maxRadius);
                // Worked example for 200x200 with radiusPx 20: cornerExtent 32, arcMeasure 36°,
                // arcSectionLength 8.74, arcToCurveDistance 4.80, segmentC 4.28, segmentD 2.18,
                // segmentB 5.60.
                float arcMeasure = (1.0F - effectiveSmoothing) * 90.0F;
                double sin = Math.sin(Math.toRadians(arcMeasure / 2.0F));
                double radiusValue = radius;
                float arcSectionLength = (float) (sin * radiusValue * Math.sqrt(2.0));
                float arcToCurveDistance = (float) (Math.tan(Math.toRadians((90.0F - arcMeasure) / 2.0F / 2.0F)) * radiusValue);
                double beta = effectiveSmoothing * 45.0F;
                float segmentC = (float) (Math.cos(Math.toRadians(beta)) * arcToCurveDistance);
                float segmentD = (float) (Math.tan(Math.toRadians(beta)) * segmentC);
                // segmentA is twice segmentB, so together they fill whatever the arc, segmentC and
                // segmentD leave of cornerExtent.
                float segmentB = (cornerExtent - arcSectionLength - segmentC - segmentD) / 3.0F;
                params = new CornerPathParams(segmentB * 2.0F, segmentB, segmentC, segmentD, cornerExtent, arcSectionLength, radius, arcMeasure);
            }
            h0.k_2 path = h0.k0_2.h();
            float extent = params.extent;
            boolean roundStart = this.roundStart;
            // An unrounded corner gets inset 0. Its edge then runs into the square corner, and
            // addSmoothCorner returns without drawing.
            float topStartInset;
            if (roundStart) {
                topStartInset = extent;
            } else {
                topStartInset = 0.0F;
            }
            float topEndInset = roundStart ? extent : 0.0F;
            boolean roundEnd = this.roundEnd;
            float bottomEndInset = roundEnd ? extent : 0.0F;
            float bottomStartInset = roundEnd ? extent : 0.0F;
            Path androidPath = path.a;
            // Each edge is drawn first, then the corner at its end. Moving an edge without its
            // corner breaks the joins.
            androidPath.moveTo(topStartInset, 0.0F);
            path.e(width - topEndInset, 0.0F);
            addSmoothCorner(params, path, extent, new CornerPointMapper(width, extent, 0), roundStart);
            path.e(width, height - bottomEndInset);
            addSmoothCorner(params, path, extent, new BottomEndPointMapper(width, height, extent), roundEnd);
            path.e(bottomStartInset, height);
            addSmoothCorner(params, path, extent, new CornerPointMapper(extent, height, 1), roundEnd);
            path.e(0.0F, topStartInset);
            addSmoothCorner(params, path, extent, new TopStartPointMapper(extent), roundStart);
            androidPath.close();
            return new h0.X_2(path);
        }
        return new h0.Y_2(new g0.g_2(0.0F, 0.0F, width, height));
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof RoundedCornerShape) {
            RoundedCornerShape shape = (RoundedCornerShape) other;
            // All four fields take part, matching hashCode.
            if (T0.g_2.a(this.cornerRadius, shape.cornerRadius) && this.smoothing == shape.smoothing && this.roundStart == shape.roundStart && this.roundEnd == shape.roundEnd) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        int result = Float.hashCode(this.cornerRadius) * 31;
        result = C.Z_2.a(this.smoothing, result, 31);
        result = s.G_2.b(this.roundStart, result, 31);
        return Boolean.hashCode(this.roundEnd) + result;
    }
}

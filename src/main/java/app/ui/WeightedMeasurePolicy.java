package app.ui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class WeightedMeasurePolicy implements w0.H {

    public final float defaultSpacing;

    public final PointsHolder layoutCache;

    public WeightedMeasurePolicy(PointsHolder layoutCache, float defaultSpacing) {
        this.layoutCache = layoutCache;
        this.defaultSpacing = defaultSpacing;
    }

    @Override
    public final w0.I b(w0.J j, List list, long constraints) {
        int width = T0.b_2.h(constraints);
        // Every child gets exactly the incoming width and an unbounded height, and the layout's
        // height is the plain sum of the children's heights.
        long childConstraints = a.a_2.a(width, width, 0, Integer.MAX_VALUE);
        ArrayList placeables = new ArrayList(Q1.r_2.p0(list, 10));
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            placeables.add(((w0.G_2) iterator.next()).c(childConstraints));
        }
        Iterator placeableIterator = placeables.iterator();
        int totalHeight = 0;
        while (placeableIterator.hasNext()) {
            totalHeight += ((w0.P_2) placeableIterator.next()).d;
        }
        ArrayList positions = new ArrayList();
        ArrayList spacings = new ArrayList();
        int index = 0;
        int offset = 0;
        for (Object item : placeables) {
            int nextIndex = index + 1;
            T0.g_2 spacingValue = null;
            if (index < 0) {
                Q1.q_2.o0();
                throw null;
            }
            w0.P_2 placeable = (w0.P_2) item;
            // The offset is now this item's bottom edge. For heights 40, 60 and 30 the divider
            // positions are 40 and 100, with none after the last item.
            offset += placeable.d;
            Object data = ((w0.G_2) list.get(index)).i();
            DividerParentData parentData = data instanceof DividerParentData ? (DividerParentData) data : null;
            // A divider follows every item except the last, unless the item turns it off
            if (index < Q1.q_2.j0(placeables) && (parentData == null || parentData.showDivider)) {
                positions.add(Float.valueOf(offset));
                float spacing = this.defaultSpacing;
                // A spacing set in the item's parent data overrides defaultSpacing for that
                // divider only.
                if (parentData != null && (spacingValue = parentData.spacing) != null) {
                    spacing = spacingValue.c;
                }
                spacings.add(Float.valueOf(j.r(spacing)));
            }
            index = nextIndex;
        }
        float[] xValues = Q1.p_2.L0(positions);
        float[] yValues = Q1.p_2.L0(spacings);
        PointsHolder pointsHolder = this.layoutCache;
        // The counter is bumped only when the positions or spacings actually change, so an
        // identical layout does not invalidate readers of the holder.
        if (!Arrays.equals(xValues, pointsHolder.xPoints) || !Arrays.equals(yValues, pointsHolder.yPoints)) {
            pointsHolder.xPoints = xValues;
            pointsHolder.yPoints = yValues;
            O.q0_2 state = pointsHolder.state;
            state.i(state.h() + 1);
        }
        return j.A(width, totalHeight, Q1.z_2.c, new ChipTextMeasure(placeables, 3));
    }
}

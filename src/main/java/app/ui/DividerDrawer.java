/*
 * Draw-modifier callback that draws the content and then lays a gradient rectangle over one or
 * both horizontal strips through ComposeJava.drawRectDstIn. The strip width is strokeWidth scaled
 * by density. The ScrollState is read on each draw to decide which strips appear.
 */
package app.ui;

import androidx.compose.foundation.ScrollState;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.graphics.BlendMode;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

/**
 * Fades the content out at the start edge while it can scroll back and at the end edge while it can
 * scroll forward.
 * Both, one or neither may be drawn.
 */
public final class DividerDrawer implements Function1 {
    public final float strokeWidth;
    public final ScrollState visibility;

    public DividerDrawer(float strokeWidth, ScrollState visibility) {
        this.strokeWidth = strokeWidth;
        this.visibility = visibility;
    }

    @Override
    public final Object invoke(Object drawScope) {
        ContentDrawScope drawContext = (ContentDrawScope) drawScope;
        // This must run before the rectangles below, so that they are drawn over content that is
        // already in place.
        drawContext.drawContent();
        // Density scaling, for example density 2.5 with strokeWidth 16 gives a strokePx of 40.
        float strokePx = drawContext.getDensity() * this.strokeWidth;
        ScrollState visibility = this.visibility;
        // True while the content can scroll backward, not when it sits at the start.
        boolean atStart = visibility.getCanScrollBackward();
        // Packed size of the draw area, which the width and height reads below unpack.
        long canvas = ComposeJava.size(drawContext);

        if (atStart) {
            // Fade along the start edge
            Brush.Companion brushFactory = Brush.Companion;
            Color.Companion.getClass();
            Color[] colors = new Color[2];
            long edgeColor = ColorKt.Color(0x00000000L);
            colors[0] = (Color) ComposeJava.color(edgeColor);
            long innerColor = ColorKt.Color(0xFF000000L);
            colors[1] = (Color) ComposeJava.color(innerColor);
            // Gradient runs along x from 0 to strokePx, with the transparent colour at 0 and
            // opaque black at strokePx.
            Brush brush = ComposeJava.horizontalGradient(ArraysKt.asList(colors), 0.0F, strokePx);
            long size = SizeKt.Size(strokePx, ComposeJava.height(canvas));
            BlendMode.Companion.getClass();
            // The rectangle starts at the origin, is strokePx wide and spans the full height.
            ComposeJava.drawRectDstIn(drawContext, brush, OffsetKt.Offset(0.0F, 0.0F), size);
        }

        // Checked independently of the first branch, so in mid-scroll both strips are drawn.
        if (visibility.getCanScrollForward()) {
            // Fade along the end edge
            Brush.Companion brushFactory = Brush.Companion;
            Color.Companion.getClass();
            Color[] colors = new Color[2];
            long innerColor = ColorKt.Color(0xFF000000L);
            colors[0] = (Color) ComposeJava.color(innerColor);
            long edgeColor = ColorKt.Color(0x00000000L);
            colors[1] = (Color) ComposeJava.color(edgeColor);
            // The colours run in the reverse order of the start strip. With a width of 400 and
            // strokePx 40 the gradient spans 360 to 400, opaque at 360 and transparent at 400.
            Brush brush = ComposeJava.horizontalGradient(ArraysKt.asList(colors), ComposeJava.width(canvas) - strokePx,
                    ComposeJava.width(canvas));
            // The strip is placed flush against the right edge, strokePx in from the width.
            long offset = OffsetKt.Offset(ComposeJava.width(canvas) - strokePx, 0.0F);
            long size = SizeKt.Size(strokePx, ComposeJava.height(canvas));
            BlendMode.Companion.getClass();
            ComposeJava.drawRectDstIn(drawContext, brush, offset, size);
        }

        return Unit.INSTANCE;
    }
}

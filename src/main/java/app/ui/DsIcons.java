/*
 * Supplies the vector icons the UI draws, in three ways. Thirty public Lazy fields each wrap an
 * IconVectorFactory with its own integer case, so the icon is produced by that factory on first
 * read. buildIcon turns path strings into a 24 by 24 ImageVector, with a bit mask standing in for
 * omitted arguments. check, close, search and warning first ask PhosphorIcons.lookup by name and
 * fall back to a hand-drawn rounded path, which is built with PathBuilder and kept in a static
 * field.
 */
package app.ui;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.PathFillType;
import androidx.compose.ui.graphics.StrokeCap;
import androidx.compose.ui.graphics.StrokeJoin;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.graphics.vector.PathParser;
import androidx.compose.ui.graphics.vector.VectorKt;
import java.util.ArrayList;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class DsIcons {
    public static final int defaultIndex = 0;

    /**
     * The design system's own icons, by the names PhosphorIcons registers; each is built once, on
     * its first getValue().
     */
    public static final Lazy book, bookOutline, paw, pawOutline, chart, chartOutline, dish, dishOutline, toolbox, toolboxOutline, sparkle, sparkleOutline, playPause, volumeUp, volumeDown, volumeMute, pause, headphones, headphonesOutline, download, bookmark, rewind, forward, mic, clock, expand, remove, snooze, skipNext, skipPrevious;

    static {
        // This runs once, when DsIcons is first loaded. Each icon is built on its first read.
        book = LazyKt.lazy(new IconVectorFactory(7));
        // Each case from 7 to 36 is used exactly once across the thirty fields, but the assignment
        // order here does not follow case order. LazyKt.lazy without a mode argument is
        // synchronized, so concurrent first reads still build each icon once.
        bookOutline = LazyKt.lazy(new IconVectorFactory(9));
        paw = LazyKt.lazy(new IconVectorFactory(21));
        pawOutline = LazyKt.lazy(new IconVectorFactory(22));
        chart = LazyKt.lazy(new IconVectorFactory(23));
        chartOutline = LazyKt.lazy(new IconVectorFactory(24));
        dish = LazyKt.lazy(new IconVectorFactory(25));
        dishOutline = LazyKt.lazy(new IconVectorFactory(26));
        toolbox = LazyKt.lazy(new IconVectorFactory(27));
        toolboxOutline = LazyKt.lazy(new IconVectorFactory(28));
        // sparkle takes case 18, which sits among the media icons' cases rather than next to
        // sparkleOutline's 29.
        sparkle = LazyKt.lazy(new IconVectorFactory(18));
        sparkleOutline = LazyKt.lazy(new IconVectorFactory(29));
        // mic through skipPrevious take cases 30 to 36 in order.
        mic = LazyKt.lazy(new IconVectorFactory(30));
        clock = LazyKt.lazy(new IconVectorFactory(31));
        expand = LazyKt.lazy(new IconVectorFactory(32));
        remove = LazyKt.lazy(new IconVectorFactory(33));
        snooze = LazyKt.lazy(new IconVectorFactory(34));
        skipNext = LazyKt.lazy(new IconVectorFactory(35));
        skipPrevious = LazyKt.lazy(new IconVectorFactory(36));
        // The media icons take 8, 10 to 17, 19 and 20, leaving 9 for bookOutline and 18 for
        // sparkle.
        playPause = LazyKt.lazy(new IconVectorFactory(8));
        volumeUp = LazyKt.lazy(new IconVectorFactory(10));
        volumeDown = LazyKt.lazy(new IconVectorFactory(11));
        volumeMute = LazyKt.lazy(new IconVectorFactory(12));
        pause = LazyKt.lazy(new IconVectorFactory(13));
        headphones = LazyKt.lazy(new IconVectorFactory(14));
        headphonesOutline = LazyKt.lazy(new IconVectorFactory(15));
        download = LazyKt.lazy(new IconVectorFactory(16));
        bookmark = LazyKt.lazy(new IconVectorFactory(17));
        rewind = LazyKt.lazy(new IconVectorFactory(19));
        forward = LazyKt.lazy(new IconVectorFactory(20));
    }

    /**
     * Builds a 24 by 24 icon from path strings. A filled main path is black and ignores
     * strokeWidth, while an unfilled one is stroked with strokeWidth. The overlay is always
     * stroked, even on a filled icon.
     */
    public static ImageVector buildIcon(final String name, String pathData, final boolean filled, final boolean evenOddFill, float strokeWidth, String overlayPathData, int defaultsMask) {
        // Bits 8, 16 and 32 of the mask select the defaults for evenOddFill, strokeWidth and overlayPathData.
        boolean evenOdd = (defaultsMask & 8) != 0 ? false : evenOddFill;
        // For example, mask 16 with a passed strokeWidth of 1.5 draws at 2, and mask 56 sets all
        // three defaults: non-zero fill, width 2 and no overlay. Mask 0 keeps every argument as
        // passed.
        if ((defaultsMask & 16) != 0) {
            strokeWidth = 2.0f;
        }
        if ((defaultsMask & 32) != 0) {
            overlayPathData = null;
        }
        ImageVector.Builder icon = ComposeJava.imageVectorBuilder(name, 24.0f, 24.0f, 24.0f, 24.0f);
        if (filled) {
            // parsePathString then toNodes turns the path string into the PathNode list that
            // addPath takes.
            List nodes = new PathParser().parsePathString(pathData).toNodes();
            PathFillType.Companion.getClass();
            // 1 selects even-odd and 0 non-zero, as PathFillType numbers them. The
            // Companion.getClass() calls do not affect the result.
            int fillType = evenOdd ? 1 : 0;
            Color.Companion.getClass();
            // 0xFF000000 is alpha FF with zero red, green and blue, so opaque black.
            long j = ColorKt.Color(0xFF000000L);
            // The brush goes in the fourth argument and null in the fifth, the reverse of the
            // stroked calls below, so this path is filled only.
            ComposeJava.addPath(icon, nodes, fillType, ComposeJava.solidColor(j), null, 0.0f, 0, 0);
        } else {
            List nodes = new PathParser().parsePathString(pathData).toNodes();
            Color.Companion.getClass();
            long j2 = ColorKt.Color(0xFF000000L);
            Brush color = ComposeJava.solidColor(j2);
            StrokeCap.Companion.getClass();
            StrokeJoin.Companion.getClass();
            // With mask bit 16 set, this width is 2.
            ComposeJava.addPath(icon, nodes, 0, null, color, strokeWidth, 1, 1);
        }
        // A null overlay, whether passed or forced by bit 32, leaves the icon with the main path
        // alone.
        if (overlayPathData != null) {
            // The overlay is added after the main path, so it draws on top of it.
            List nodes = new PathParser().parsePathString(overlayPathData).toNodes();
            Color.Companion.getClass();
            long j3 = ColorKt.Color(0xFF000000L);
            Brush color = ComposeJava.solidColor(j3);
            StrokeCap.Companion.getClass();
            StrokeJoin.Companion.getClass();
            ComposeJava.addPath(icon, nodes, 0, null, color, strokeWidth, 1, 1);
        }
        // Nothing is kept, so each call to buildIcon parses and builds again.
        return icon.build();
    }

    /**
     * The PhosphorIcons result is used when present but is never stored, so the lookup runs on
     * every call. Only the built fallback is cached in checkIcon, and it is rebuilt only while that
     * field is null.
     */
    private static ImageVector checkIcon, closeIcon, searchIcon, warningIcon;

    public static ImageVector check() {
        // A non-null lookup is returned at once, and the fallback is then neither built nor read.
        ImageVector subPackage = PhosphorIcons.lookup("Check");
        if (subPackage == null) {
            subPackage = checkIcon;
            if (subPackage == null) {
                // The builder name "Rounded.Check" differs from the lookup name "Check".
                ImageVector.Builder subPackage2 = ComposeJava.imageVectorBuilder("Rounded.Check", 24.0f, 24.0f, 24.0f, 24.0f);
                int defaultFillType = VectorKt.getDefaultFillType();
                Color.Companion.getClass();
                Brush color = ComposeJava.solidColor(ColorKt.Color(0xFF000000L));
                StrokeCap.Companion.getClass();
                StrokeJoin.Companion.getClass();
                PathBuilder typeSimilarity = new PathBuilder();
                // The check is one closed outline. From (9, 16.17) it runs down-left to (5.53,
                // 12.7), rounds the left tip, and returns along the other edge.
                typeSimilarity.moveTo(9.0f, 16.17f);
                typeSimilarity.lineTo(5.53f, 12.7f);
                // Ends at (5.53 - 1.41, 12.7) = (4.12, 12.7), and the next curve adds (0, 1.41) to
                // reach (4.12, 14.11).
                typeSimilarity.curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f);
                typeSimilarity.curveToRelative(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f);
                // (4.12, 14.11) plus (4.18, 4.18) gives (8.30, 18.29), the bottom of the check.
                // The next curve moves it to (9.71, 18.29).
                typeSimilarity.lineToRelative(4.18f, 4.18f);
                typeSimilarity.curveToRelative(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f);
                typeSimilarity.lineTo(20.29f, 7.71f);
                // From (20.29, 7.71) the two caps end at (20.29, 6.30) and (18.88, 6.30) before
                // the line back to the start.
                typeSimilarity.curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f);
                typeSimilarity.curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f);
                typeSimilarity.lineTo(9.0f, 16.17f);
                typeSimilarity.close();
                List nodes = typeSimilarity.getNodes();
                // Filled, not stroked: the brush is in the fourth argument and the fifth is null,
                // as in buildIcon's filled branch.
                ComposeJava.addPath(subPackage2, nodes, 0, color, null, 1.0f, 0, 2);
                subPackage = subPackage2.build();
                // Stored only after build() returns, so later calls with a null lookup reuse this
                // instance.
                checkIcon = subPackage;
            }
        }
        return subPackage;
    }

    /**
     * This follows the same lookup-then-cache order as check, with the fallback held in closeIcon.
     */
    public static ImageVector close() {
        ImageVector subPackage = PhosphorIcons.lookup("Close");
        if (subPackage == null) {
            subPackage = closeIcon;
            if (subPackage == null) {
                ImageVector.Builder subPackage2 = ComposeJava.imageVectorBuilder("Rounded.Close", 24.0f, 24.0f, 24.0f, 24.0f);
                int defaultFillType = VectorKt.getDefaultFillType();
                Color.Companion.getClass();
                Brush color = ComposeJava.solidColor(ColorKt.Color(0xFF000000L));
                StrokeCap.Companion.getClass();
                StrokeJoin.Companion.getClass();
                PathBuilder typeSimilarity = new PathBuilder();
                // One closed outline traced from the upper-right arm. Each arm tip is a rounded
                // cap of two relative curves, and the arms meet near the center at (12, 10.59),
                // (10.59, 12), (12, 13.41) and (13.41, 12).
                typeSimilarity.moveTo(18.3f, 5.71f);
                typeSimilarity.curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f);
                typeSimilarity.lineTo(12.0f, 10.59f);
                typeSimilarity.lineTo(7.11f, 5.7f);
                typeSimilarity.curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f);
                typeSimilarity.curveToRelative(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f);
                typeSimilarity.lineTo(10.59f, 12.0f);
                typeSimilarity.lineTo(5.7f, 16.89f);
                typeSimilarity.curveToRelative(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f);
                typeSimilarity.curveToRelative(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f);
                typeSimilarity.lineTo(12.0f, 13.41f);
                // (12, 13.41) plus (4.89, 4.89) reaches (16.89, 18.30), the lower-right arm.
                typeSimilarity.lineToRelative(4.89f, 4.89f);
                typeSimilarity.curveToRelative(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f);
                typeSimilarity.curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f);
                typeSimilarity.lineTo(13.41f, 12.0f);
                typeSimilarity.lineToRelative(4.89f, -4.89f);
                // From (13.41, 12) the line reaches (18.30, 7.11), and this cap, with 0.38 and
                // 1.4, ends at (18.30, 5.71), the start point.
                typeSimilarity.curveToRelative(0.38f, -0.38f, 0.38f, -1.02f, 0.0f, -1.4f);
                typeSimilarity.close();
                List nodes = typeSimilarity.getNodes();
                ComposeJava.addPath(subPackage2, nodes, 0, color, null, 1.0f, 0, 2);
                subPackage = subPackage2.build();
                closeIcon = subPackage;
            }
        }
        return subPackage;
    }

    /**
     * This follows the same lookup-then-cache order as check, with the fallback held in searchIcon.
     */
    public static ImageVector search() {
        ImageVector subPackage = PhosphorIcons.lookup("Search");
        if (subPackage == null) {
            subPackage = searchIcon;
            if (subPackage == null) {
                ImageVector.Builder subPackage2 = ComposeJava.imageVectorBuilder("Rounded.Search", 24.0f, 24.0f, 24.0f, 24.0f);
                int defaultFillType = VectorKt.getDefaultFillType();
                Color.Companion.getClass();
                Brush color = ComposeJava.solidColor(ColorKt.Color(0xFF000000L));
                StrokeCap.Companion.getClass();
                StrokeJoin.Companion.getClass();
                PathBuilder typeSimilarity = new PathBuilder();
                // The outer contour is the ring and handle. The first two steps move to (14.71,
                // 14) and then (14.43, 13.73), where the ring curves start.
                typeSimilarity.moveTo(15.5f, 14.0f);
                typeSimilarity.horizontalLineToRelative(-0.79f);
                typeSimilarity.lineToRelative(-0.28f, -0.27f);
                typeSimilarity.curveToRelative(1.2f, -1.4f, 1.82f, -3.31f, 1.48f, -5.34f);
                typeSimilarity.curveToRelative(-0.47f, -2.78f, -2.79f, -5.0f, -5.59f, -5.34f);
                typeSimilarity.curveToRelative(-4.23f, -0.52f, -7.79f, 3.04f, -7.27f, 7.27f);
                typeSimilarity.curveToRelative(0.34f, 2.8f, 2.56f, 5.12f, 5.34f, 5.59f);
                typeSimilarity.curveToRelative(2.03f, 0.34f, 3.94f, -0.28f, 5.34f, -1.48f);
                // After the four ring curves the pen is at (13.73, 14.43). This step and the next
                // reach (14.0, 14.71) and then (14.0, 15.5), where the handle starts.
                typeSimilarity.lineToRelative(0.27f, 0.28f);
                typeSimilarity.verticalLineToRelative(0.79f);
                // The handle runs to (18.25, 19.75). The two caps reach (19.74, 19.75) and (19.74,
                // 18.26) before the line back to (15.5, 14).
                typeSimilarity.lineToRelative(4.25f, 4.25f);
                typeSimilarity.curveToRelative(0.41f, 0.41f, 1.08f, 0.41f, 1.49f, 0.0f);
                typeSimilarity.curveToRelative(0.41f, -0.41f, 0.41f, -1.08f, 0.0f, -1.49f);
                typeSimilarity.lineTo(15.5f, 14.0f);
                typeSimilarity.close();
                // This starts the inner circle, radius 4.5 around (9.5, 9.5).
                typeSimilarity.moveTo(9.5f, 14.0f);
                // The cast requires getNodes to return the builder's backing list as an ArrayList.
                // Any other list type makes it throw ClassCastException.
                ArrayList arrayList = (ArrayList) typeSimilarity.getNodes();
                // The inner circle's nodes go straight into the builder's list after the outer
                // contour's close, and the close() call below closes them.
                arrayList.add(new PathNode.CurveTo(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f));
                // Each ReflectiveCurveTo mirrors the previous curve's second control point, so it
                // gives only one control point and an end point. The four segments pass through
                // (5, 9.5), (9.5, 5) and (14, 9.5), then back to (9.5, 14).
                arrayList.add(new PathNode.ReflectiveCurveTo(7.01f, 5.0f, 9.5f, 5.0f));
                arrayList.add(new PathNode.ReflectiveCurveTo(14.0f, 7.01f, 14.0f, 9.5f));
                arrayList.add(new PathNode.ReflectiveCurveTo(11.99f, 14.0f, 9.5f, 14.0f));
                typeSimilarity.close();
                // arrayList is the builder's own list, so both contours reach addPath together as
                // one filled path.
                ComposeJava.addPath(subPackage2, arrayList, 0, color, null, 1.0f, 0, 2);
                subPackage = subPackage2.build();
                searchIcon = subPackage;
            }
        }
        return subPackage;
    }

    /**
     * This follows the same lookup-then-cache order as check, with the fallback held in warningIcon.
     * The fallback is three closed subpaths, each begun by moveTo and ended by close().
     */
    public static ImageVector warning() {
        ImageVector subPackage = PhosphorIcons.lookup("Warning");
        if (subPackage == null) {
            subPackage = warningIcon;
            if (subPackage == null) {
                ImageVector.Builder subPackage2 = ComposeJava.imageVectorBuilder("Rounded.Warning", 24.0f, 24.0f, 24.0f, 24.0f);
                int defaultFillType = VectorKt.getDefaultFillType();
                Color.Companion.getClass();
                Brush color = ComposeJava.solidColor(ColorKt.Color(0xFF000000L));
                StrokeCap.Companion.getClass();
                StrokeJoin.Companion.getClass();
                PathBuilder typeSimilarity = new PathBuilder();
                // The triangle starts at the bottom-left (4.47, 21) and runs right to (19.53, 21).
                // It then goes up to the apex near (12, 4.99) and down to (2.74, 18), rounding
                // each corner with a relative curve.
                typeSimilarity.moveTo(4.47f, 21.0f);
                typeSimilarity.horizontalLineToRelative(15.06f);
                typeSimilarity.curveToRelative(1.54f, 0.0f, 2.5f, -1.67f, 1.73f, -3.0f);
                typeSimilarity.lineTo(13.73f, 4.99f);
                typeSimilarity.curveToRelative(-0.77f, -1.33f, -2.69f, -1.33f, -3.46f, 0.0f);
                typeSimilarity.lineTo(2.74f, 18.0f);
                typeSimilarity.curveToRelative(-0.77f, 1.33f, 0.19f, 3.0f, 1.73f, 3.0f);
                typeSimilarity.close();
                // Second subpath, the exclamation bar: a rounded rectangle from x 11 to 13 and y
                // 10 to 14.
                typeSimilarity.moveTo(12.0f, 14.0f);
                typeSimilarity.curveToRelative(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
                typeSimilarity.verticalLineToRelative(-2.0f);
                typeSimilarity.curveToRelative(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f);
                typeSimilarity.reflectiveCurveToRelative(1.0f, 0.45f, 1.0f, 1.0f);
                typeSimilarity.verticalLineToRelative(2.0f);
                typeSimilarity.curveToRelative(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f);
                typeSimilarity.close();
                // Third subpath, the dot: a 2 by 2 square from (11, 16) to (13, 18).
                typeSimilarity.moveTo(13.0f, 18.0f);
                typeSimilarity.horizontalLineToRelative(-2.0f);
                typeSimilarity.verticalLineToRelative(-2.0f);
                typeSimilarity.horizontalLineToRelative(2.0f);
                typeSimilarity.verticalLineToRelative(2.0f);
                typeSimilarity.close();
                List nodes = typeSimilarity.getNodes();
                // The bar and dot are traced in the opposite direction to the triangle, so under
                // fill type 0 they cut holes in it instead of adding to it.
                ComposeJava.addPath(subPackage2, nodes, 0, color, null, 1.0f, 0, 2);
                subPackage = subPackage2.build();
                warningIcon = subPackage;
            }
        }
        return subPackage;
    }
}

/*
 * Lazy-value supplier for PhosphorIcon: variant 0 builds the regular vector, 1 the fill vector, 2
 * the mirrored regular one, and any other value the regular path turned 180°. Names are
 * "ph-<name>" plus a suffix, so "gear" with variant 1 yields "ph-gear-fill".
 */
package app.ui;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathParser;
import androidx.compose.ui.graphics.vector.VectorKt;
import java.util.List;
import kotlin.jvm.functions.Function0;

public final class IconImageFactory implements Function0 {
 public final int variant;
 public final PhosphorIcon holder;

 public IconImageFactory(PhosphorIcon holder, int variant) {
 this.variant = variant;
 this.holder = holder;
 }

 @Override
 public final Object invoke() {
 PhosphorIcon holder = this.holder;
 switch (this.variant) {
 case 0:
 return PhosphorIcon.buildIcon("ph-".concat(holder.name), holder.regularPath, false);
 case 1:
 return PhosphorIcon.buildIcon("ph-" + holder.name + "-fill", holder.fillPath, false);
 case 2:
 // Uses the same path as variant 0; only the mirrored flag passed to buildIcon differs.
 return PhosphorIcon.buildIcon("ph-" + holder.name + "-rtl", holder.regularPath, true);
 default:
 // Regular path wrapped in a group rotated 180° around the centre.
 String name = "ph-" + holder.name + "-180";
 float size = 24f;
 ImageVector.Builder builder = ComposeJava.imageVectorBuilder(name, size, size, 256.0F, 256.0F);
 int defaultValue = VectorKt.getDefaultFillType();
 List pathNodes = VectorKt.getEmptyPath();
 // Pivot 128,128 is the centre of the 256×256 viewport, so the glyph turns in place; both scales
 // stay 1.
 builder.addGroup("", 180.0F, 128.0F, 128.0F, 1.0F, 1.0F, 0.0F, 0.0F, pathNodes);
 List pathData = new PathParser().parsePathString(holder.regularPath).toNodes();
 Color.Companion.getClass();
 // Opaque black fill, the same colour buildIcon uses.
 long color = ColorKt.Color(0xFF000000L);
 ComposeJava.addPath(builder, pathData, ComposeJava.solidColor(color));
 // The group must be closed after the path, or the path is left out of the vector.
 builder.clearGroup();
 return builder.build();
 }
 }
}

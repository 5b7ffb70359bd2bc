/*
 * Holds an icon's name and its regular and fill path strings, plus four Lazy fields. On first
 * access, each field's IconImageFactory supplier calls buildIcon or builds the rotated form, and
 * later accesses reuse the cached vector. buildIcon parses a path string into nodes and paints it
 * opaque black on a 24×24 image with a 256×256 viewport.
 */
package app.ui;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathParser;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * A Phosphor icon with regular, fill, mirrored and 180°-rotated variants.
 * <p>
 * Each variant's image vector is built lazily and cached for reuse.
 */
public final class PhosphorIcon {
   public static ImageVector buildIcon(String name, String pathData, boolean mirrored) {
      float size = 24f;
      // Path coordinates are in 0–256 viewport units, so a point at 128 lands at 12 on the 24-unit
      // image.
      ImageVector.Builder builder = ComposeJava.imageVectorBuilder(name, size, size, 256.0F, 256.0F, mirrored);
      PathParser parser = new PathParser();
      parser.parsePathString(pathData);
      List pathNodes = parser.toNodes();

      Color.Companion.getClass();
      long color = ColorKt.Color(0xFF000000L);
      ComposeJava.addPath(builder, pathNodes, ComposeJava.solidColor(color));
      return builder.build();
   }

   public PhosphorIcon(String name, String regularPath, String fillPath) {
      this.name = name;
      this.regularPath = regularPath;
      this.fillPath = fillPath;
      // These indices must match IconImageFactory's switch: 0 regular, 1 fill, 2 mirrored, 3
      // rotated.
      this.regular = LazyKt.lazy(new IconImageFactory(this, 0));
      this.fill = LazyKt.lazy(new IconImageFactory(this, 1));
      this.mirrored = LazyKt.lazy(new IconImageFactory(this, 2));
      this.rotated180 = LazyKt.lazy(new IconImageFactory(this, 3));
   }

   public final ImageVector getFill() {
      return (ImageVector) this.fill.getValue();
   }

   public final ImageVector getRegular() {
      return (ImageVector) this.regular.getValue();
   }

   public final Lazy regular;
   public final Lazy fill;
   public final Lazy mirrored;
   public final Lazy rotated180;
   public final String name;
   public final String regularPath;
   public final String fillPath;
}

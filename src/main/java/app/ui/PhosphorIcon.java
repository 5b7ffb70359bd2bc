package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * A Phosphor icon with regular, fill, mirrored and 180°-rotated variants.
 * <p>
 * Each variant's image vector is built lazily and cached for reuse.
 */
public final class PhosphorIcon {
   /**
    * Draws pathData in a 256x256 viewport at a 24x24 default size, filled with a single colour.
    */
   public static n0.g_2 buildIcon(String name, String pathData, boolean mirrored) {
      float size = (float)24;
      n0.e_2 builder = new n0.e_2(name, size, size, 256.0F, 256.0F, mirrored, 96);
      E.x_2 parser = new E.x_2(14);
      parser.I(pathData);
      List pathNodes = (ArrayList) parser.d;
      // A parse with no node list falls back to a default list instead of null.
      if (pathNodes == null) {
         pathNodes = Q1.y_2.c;
      }

      h0.B_2.Companion.getClass();
      long color = h0.B_2.b;
      n0.e_2.a(builder, pathNodes, 0, null, new h0.s0_2(color), 0.0F, null, 0.0F, 0.0F, 0, 0, 0.0F, 16374);
      return builder.b();
   }

   public PhosphorIcon(String name, String regularPath, String fillPath) {
      this.name = name;
      this.regularPath = regularPath;
      this.fillPath = fillPath;
      // The index selects the variant in IconImageFactory: 0 regular, 1 fill, 2 mirrored, 3
      // rotated 180 degrees.
      this.regular = a.a_2.R(new IconImageFactory(this, 0));
      this.fill = a.a_2.R(new IconImageFactory(this, 1));
      this.mirrored = a.a_2.R(new IconImageFactory(this, 2));
      this.rotated180 = a.a_2.R(new IconImageFactory(this, 3));
   }

   public final n0.g_2 getFill() {
      return (n0.g_2) this.fill.getValue();
   }

   public final n0.g_2 getRegular() {
      return (n0.g_2) this.regular.getValue();
   }

   public final P1.q_2 regular;
   public final P1.q_2 fill;
   public final P1.q_2 mirrored;
   public final P1.q_2 rotated180;
   public final String name;
   public final String regularPath;
   public final String fillPath;
}

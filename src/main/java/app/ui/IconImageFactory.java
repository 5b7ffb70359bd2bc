package app.ui;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;

/**
 * Builds one variant of a holder's vector; the switch value comes from PhosphorIcon's constructor.
 */
public final class IconImageFactory implements Function0 {
 public final int $switch;
 public final PhosphorIcon holder;

 public IconImageFactory(PhosphorIcon holder, int $switch) {
 this.$switch = $switch;
 this.holder = holder;
 }

 @Override
 public final Object invoke() {
 PhosphorIcon holder = this.holder;
 switch (this.$switch) {
 case 0:
 // Names are "ph-" plus the icon name and a suffix, e.g. "gear" gives "ph-gear-fill".
 return PhosphorIcon.buildIcon("ph-".concat(holder.name), holder.regularPath, false);
 case 1:
 return PhosphorIcon.buildIcon(C.Z_2.j("ph-", holder.name, "-fill"), holder.fillPath, false);
 case 2:
 // Same regular path as case 0, with the mirroring flag set.
 return PhosphorIcon.buildIcon(C.Z_2.j("ph-", holder.name, "-rtl"), holder.regularPath, true);
 // Any value other than 0 to 2 builds the rotated variant.
 default:
 // Regular path wrapped in a group rotated 180° around the centre.
 String name = C.Z_2.j("ph-", holder.name, "-180");
 float size = (float)24;
 n0.e_2 builder = new n0.e_2(name, size, size, 256.0F, 256.0F, false, 224);
 int defaultValue = n0.H.a;
 List pathNodes = Q1.y_2.c;
 if (builder.k) {
  a2.c_2.L("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
  throw null;
 } else {
  // Pivot 128,128 is the centre of the 256x256 viewport, so the icon turns in place.
  n0.d_2 node = new n0.d_2("", 180.0F, 128.0F, 128.0F, 1.0F, 1.0F, 0.0F, 0.0F, pathNodes, 512);
  ArrayList groups = builder.i;
  groups.add(node);
  E.x_2 parser = new E.x_2(14);
  parser.I(holder.regularPath);
  List pathData = (ArrayList) parser.d;
  if (pathData == null) {
   pathData = pathNodes;
  }

  h0.B_2.Companion.getClass();
  long color = h0.B_2.b;
  n0.e_2.a(builder, pathData, 0, null, new h0.s0_2(color), 0.0F, null, 0.0F, 0.0F, 0, 0, 0.0F, 16374);
  if (builder.k) {
   a2.c_2.L("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
   throw null;
  } else {
   // The group must be popped and added to its parent after the path, or the path is left out of
   // the vector.
   node = (n0.d_2)groups.remove(groups.size() - 1);
   List children = ((n0.d_2)groups.get(groups.size() - 1)).j;
   String groupName = node.a;
   float rotate = node.b;
   float pivotX = node.c;
   float pivotY = node.d;
   float scaleX = node.e;
   float scaleY = node.f;
   float translationX = node.g;
   float translationY = node.h;
   List clipPathData = node.i;
   List groupChildren = node.j;
   children.add(new n0.G_2(groupName, rotate, pivotX, pivotY, scaleX, scaleY, translationX, translationY, clipPathData, groupChildren));
   return builder.b();
  }
 }
 }
 }
}

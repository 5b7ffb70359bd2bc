package app.ui;

public final class IconSurfaceContent implements c2.e_2 {
 /**
  * Shared instances; 0 draws the bordered background box, any other value the search icon.
  */
 public static final IconSurfaceContent staticContent = new IconSurfaceContent(0);
 public static final IconSurfaceContent filledContent = new IconSurfaceContent(1);

 public final int $switch;

 public IconSurfaceContent(int $switch) {
 this.$switch = $switch;
 }

 @Override
 public final Object invoke(Object composer, Object changed) {
 switch ($switch) {
 case 0: {
  O.n_2 $composer = (O.n_2) composer;
  int $changed = ((Number) changed).intValue();
  // Skips the body when no inputs changed and the composer allows skipping.
  if (($changed & 3) == 2 && ((O.r_2) $composer).y()) {
  ((O.r_2) $composer).O();
  return P1.G_2.a;
  }

  var modifier = androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.a_2.h(a0.o_2.Companion, 0.0F, SpacingTokens.smallSpacing(), 1), 36, 5);
  // Theme border colour with a 0.5 factor, drawn in the background shape.
  long color = h0.B_2.b(AppThemeKt.currentTheme().borderColor, 0.5F);
  y.p_2.a(androidx.compose.foundation.a_2.a(modifier, color, AppShapes.backgroundShape()), $composer, 0);

return P1.G_2.a;
 }

 default: {
 O.n_2 $composer = (O.n_2)composer;
 int $changed = ((Number)changed).intValue();
 if (($changed & 3) == 2 && ((O.r_2) $composer).y()) {
  ((O.r_2) $composer).O();
  return P1.G_2.a;
 }
 int search = IconName.search;
 ThemedIconKt.ThemedIcon(IconName.searchIcon(), null, null, AppThemeKt.currentTheme().iconColor, 0.0F, $composer, 48, 20);

return P1.G_2.a;
 }
 }
 }
}

/*
 * Composable body whose output depends on kind: kind 0 draws a box filled with the theme outline
 * colour at half alpha, inside padding and height bounds, and any other kind draws the search icon
 * in the theme's muted text colour. The two static instances cover kinds 0 and 1.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.BoxKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconSurfaceContent implements Function2 {
 public static final IconSurfaceContent staticContent = new IconSurfaceContent(0);
 public static final IconSurfaceContent filledContent = new IconSurfaceContent(1);

 public final int kind;

 public IconSurfaceContent(int kind) {
 this.kind = kind;
 }

 @Override
 public final Object invoke(Object composer, Object changed) {
 switch (kind) {
 case 0: {
  Composer $composer = (Composer) composer;
  int $changed = ((Number) changed).intValue();
  // When the low two bits equal 2, no input changed, so a skipping composer jumps to the group end
  // without emitting anything.
  if (($changed & 3) == 2 && ((ComposerImpl) $composer).getSkipping()) {
  ((ComposerImpl) $composer).skipToGroupEnd();
  return Unit.INSTANCE;
  }

  var modifier = ComposeJava.heightIn(ComposeJava.padding(Modifier.Companion, 0.0F, SpacingTokens.smallSpacing()), 36, Float.NaN);
  // Alpha 0.5 halves the outline colour's opacity.
  long color = ComposeJava.copy(ThemeParser.activeTheme().getOutline(), 0.5F);
  BoxKt.Box(ComposeJava.background(modifier, color, ThemeBrushTokens.mediumShape()), $composer, 0);

return Unit.INSTANCE;
 }

 default: {
 Composer $composer = (Composer)composer;
 int $changed = ((Number)changed).intValue();
 if (($changed & 3) == 2 && ((ComposerImpl) $composer).getSkipping()) {
  ((ComposerImpl) $composer).skipToGroupEnd();
  return Unit.INSTANCE;
 }
 int search = DsIcons.defaultIndex;
 AppThemeKt.ThemeIcon(DsIcons.search(), null, null, ThemeParser.activeTheme().getTextMuted(), 0.0F, $composer, 48, 20);

return Unit.INSTANCE;
 }
 }
 }
}

/*
 * Holds every argument of one selectableRow call in final fields so that invoke, given a Composer,
 * can call AppThemeKt.selectableRow again with the same values. Only the composer comes from the
 * caller; every other argument, mask included, is the stored copy.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/** Recomposition lambda for selectableRow. */
public final class ButtonComposable implements Function2 {
  public final String text;
  public final boolean enabled;
  public final Function1 onClick;
  public final Modifier modifier;
  public final String contentDescription;
  public final Function2 content;
  public final boolean selected;
  public final int flags;
  public final int mask;

  /**
   * onClick is a Function1, so it is called with an argument, unlike the ClickAction callbacks
   * beside it.
   */
  public ButtonComposable(String text, boolean enabled, Function1 onClick,
      Modifier modifier, String contentDescription, Function2 content,
      boolean selected, int flags, int mask) {
    this.text = text;
    this.enabled = enabled;
    this.onClick = onClick;
    this.modifier = modifier;
    this.contentDescription = contentDescription;
    this.content = content;
    this.selected = selected;
    this.flags = flags;
    this.mask = mask;
  }

  @Override
  public Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    ((Integer) changedArg).intValue();
    // Bit 0 is ORed into the stored flags before updateChangedFlags, so flags 4 is passed in as 5.
    // The result becomes selectableRow's changed argument, and mask goes through unchanged as the
    // last argument.
    int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
    AppThemeKt.selectableRow(text, enabled, onClick, modifier, contentDescription, content,
        selected, composer, changed, mask);
    return Unit.INSTANCE;
  }
}

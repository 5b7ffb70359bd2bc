/*
 * Saves the arguments of a buildTextLabel call, including the packed color as a long, and calls
 * buildTextLabel again with them and the Composer given to invoke.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/** Recomposition lambda for buildTextLabel. */
public final class RowComposable implements Function2 {
  public final String title;
  public final Function0 onClick;
  public final Modifier modifier;
  public final boolean enabled;
  public final boolean selected;
  public final long color;
  public final int flags;
  public final int mask;

  public RowComposable(String title, Function0 onClick, Modifier modifier, boolean enabled,
      boolean selected, long color, int flags, int mask) {
    this.title = title;
    this.onClick = onClick;
    this.modifier = modifier;
    this.enabled = enabled;
    this.selected = selected;
    this.color = color;
    this.flags = flags;
    this.mask = mask;
  }

  @Override
  public Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    ((Integer) changedArg).intValue();
    // The stored flags gain bit 0 before updateChangedFlags, so for example 16 becomes 17. mask is
    // passed through unchanged as the last argument.
    int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
    AppThemeKt.buildTextLabel(title, onClick, modifier, enabled, selected, color, composer, changed, mask);
    return Unit.INSTANCE;
  }
}

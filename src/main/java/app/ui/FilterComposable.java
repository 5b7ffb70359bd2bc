/*
 * Keeps the label, modifier, enabled state and flags from one DsHelperText call and repeats that
 * call with a supplied Composer, passing 0 as the final argument.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/** Recomposition lambda for DsHelperText. */
public final class FilterComposable implements Function2 {
  public final String label;
  public final Modifier modifier;
  public final boolean enabled;
  public final int flags;

  public FilterComposable(String label, Modifier modifier, boolean enabled, int flags) {
    this.label = label;
    this.modifier = modifier;
    this.enabled = enabled;
    this.flags = flags;
  }

  @Override
  public Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    ((Integer) changedArg).intValue();
    // Bit 0 is set on the stored flags before updateChangedFlags, so flags 8 is passed in as 9.
    int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
    AppThemeKt.DsHelperText(label, modifier, enabled, composer, changed, 0);
    return Unit.INSTANCE;
  }
}

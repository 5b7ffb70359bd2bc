/*
 * Captures checked, modifier, enabled and flags from a toggleSwitch call, and calls toggleSwitch
 * again with the Composer that invoke receives, passing 0 as the last argument.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/** Recomposition lambda for toggleSwitch. */
public final class ToggleComposable implements Function2 {
  public final boolean checked;
  public final Modifier modifier;
  public final boolean enabled;
  public final int flags;

  public ToggleComposable(boolean checked, Modifier modifier, boolean enabled, int flags) {
    this.checked = checked;
    this.modifier = modifier;
    this.enabled = enabled;
    this.flags = flags;
  }

  @Override
  public Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    ((Integer) changedArg).intValue();
    // Bit 0 is ORed into the stored flags before updateChangedFlags, so for example flags 0
    // becomes 1. The value converted therefore always has bit 0 set.
    int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
    AppThemeKt.toggleSwitch(checked, modifier, enabled, composer, changed, 0);
    return Unit.INSTANCE;
  }
}

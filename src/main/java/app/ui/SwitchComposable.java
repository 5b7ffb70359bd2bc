/*
 * Stores every argument of one groupRow call, from the modifier and interaction source through the
 * booleans and rowFlags. invoke then calls AppThemeKt.groupRow again with those values and the
 * Composer it receives. The two packed flag words and defaultMask are kept apart from the row's
 * own arguments and are passed after the composer.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/** Recomposition lambda for groupRow. */
public final class SwitchComposable implements Function2 {
  public final Modifier modifier;
  public final MutableInteractionSource interactionSource;
  public final boolean checked;
  public final String title;
  public final String subtitle;
  public final Function2 leading;
  public final String supporting;
  public final long color;
  public final Function2 trailing;
  public final boolean enabled;
  public final boolean selected;
  public final boolean interactive;
  public final int rowFlags;
  public final int flags;
  public final int mask;
  public final int defaultMask;

  public SwitchComposable(Modifier modifier, MutableInteractionSource interactionSource,
      boolean checked, String title, String subtitle, Function2 leading,
      String supporting, long color, Function2 trailing, boolean enabled,
      boolean selected, boolean interactive, int rowFlags, int flags, int mask,
      int defaultMask) {
    this.modifier = modifier;
    this.interactionSource = interactionSource;
    this.checked = checked;
    this.title = title;
    this.subtitle = subtitle;
    this.leading = leading;
    this.supporting = supporting;
    this.color = color;
    this.trailing = trailing;
    this.enabled = enabled;
    this.selected = selected;
    this.interactive = interactive;
    this.rowFlags = rowFlags;
    this.flags = flags;
    this.mask = mask;
    this.defaultMask = defaultMask;
  }

  @Override
  public Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    ((Integer) changedArg).intValue();
    // The first changed word is the stored flags with bit 0 set, so for example 32 becomes 33, and
    // it then passes through updateChangedFlags.
    int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
    // The second word, mask, goes through updateChangedFlags without bit 0 added. defaultMask is
    // passed last and unchanged, while rowFlags stays a plain argument placed before the composer.
    int changed1 = RecomposeScopeImplKt.updateChangedFlags(mask);
    AppThemeKt.groupRow(modifier, interactionSource, checked, title, subtitle, leading, supporting,
        color, trailing, enabled, selected, interactive, rowFlags, composer, changed,
        changed1, defaultMask);
    return Unit.INSTANCE;
  }
}

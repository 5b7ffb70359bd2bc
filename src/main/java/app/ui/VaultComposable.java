/*
 * Stores every argument of one LabeledItem call, including the slot lambdas, the click callback,
 * the packed color and four int words. invoke calls AppThemeKt.LabeledItem again with them and the
 * Composer it is passed. Two of the int words are converted before the call, and the other two go
 * through as stored.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/** Recomposition lambda for LabeledItem. */
public final class VaultComposable implements Function2 {
  public final String title;
  public final Modifier modifier;
  public final String subtitle;
  public final Function2 leading;
  public final String description;
  public final long color;
  public final Function2 trailing;
  public final boolean enabled;
  public final Function0 onClick;
  public final boolean showDivider;
  public final boolean dense;
  public final int mask;
  public final int flags;
  public final int changedMask;
  public final int mask2;

  public VaultComposable(String title, Modifier modifier, String subtitle,
      Function2 leading, String description, long color,
      Function2 trailing, boolean enabled, Function0 onClick,
      boolean showDivider, boolean dense, int mask, int flags, int changedMask,
      int mask2) {
    this.title = title;
    this.modifier = modifier;
    this.subtitle = subtitle;
    this.leading = leading;
    this.description = description;
    this.color = color;
    this.trailing = trailing;
    this.enabled = enabled;
    this.onClick = onClick;
    this.showDivider = showDivider;
    this.dense = dense;
    this.mask = mask;
    this.flags = flags;
    this.changedMask = changedMask;
    this.mask2 = mask2;
  }

  @Override
  public Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    ((Integer) changedArg).intValue();
    // flags gains bit 0 before updateChangedFlags, so for example 12 becomes 13. The result is the
    // first changed word after the composer.
    int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
    // changedMask goes through updateChangedFlags without bit 0 added and becomes the second word.
    // mask sits before the composer and mask2 comes after both words, and both are passed
    // unchanged.
    int changed1 = RecomposeScopeImplKt.updateChangedFlags(changedMask);
    AppThemeKt.LabeledItem(
        title,
        modifier,
        subtitle,
        leading,
        description,
        color,
        trailing,
        enabled,
        onClick,
        showDivider,
        dense,
        mask,
        composer,
        changed,
        changed1,
        mask2);
    return Unit.INSTANCE;
  }
}

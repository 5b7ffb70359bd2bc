package app.ui;

import core.UnitResult;
import function.SegmentComposeLambda;
import interaction.InteractionSource;
import modifier.Modifier;
import runtime.ComposeSetter;
import runtime.Composer;

/** Recomposition lambda for groupRow. */
public final class SwitchComposable implements SegmentComposeLambda {
  public final Modifier modifier;
  public final InteractionSource interactionSource;
  public final boolean checked;
  public final String title;
  public final String subtitle;
  public final SegmentComposeLambda leading;
  public final String supporting;
  public final long color;
  public final SegmentComposeLambda trailing;
  public final boolean enabled;
  public final boolean selected;
  public final boolean interactive;
  public final int rowFlags;
  public final int flags;
  public final int mask;
  public final int defaultMask;

  /**
   * rowFlags is an ordinary argument of groupRow and is passed through before the composer, so it
   * is not one of the changed words.
   */
  public SwitchComposable(Modifier modifier, InteractionSource interactionSource,
      boolean checked, String title, String subtitle, SegmentComposeLambda leading,
      String supporting, long color, SegmentComposeLambda trailing, boolean enabled,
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
  public Object invoke(Object a1, Object a2) {
    Composer composer = (Composer) a1;
    ((Integer) a2).intValue();
    // Only the first flags word gets bit 0 set. mask goes through updateChangedFlags unforced, and
    // defaultMask is passed as stored. The int argument is unused.
    int changed = ComposeSetter.updateChangedFlags(flags | 1);
    int changed1 = ComposeSetter.updateChangedFlags(mask);
    AppThemeKt.groupRow(modifier, interactionSource, checked, title, subtitle, leading, supporting,
        color, trailing, enabled, selected, interactive, rowFlags, composer, changed,
        changed1, defaultMask);
    return UnitResult.INSTANCE;
  }
}

package app.ui;

import core.UnitResult;
import function.ClickAction;
import function.SegmentComposeLambda;
import modifier.Modifier;
import runtime.ComposeSetter;
import runtime.Composer;

/** Recomposition lambda for buildTextLabel. */
public final class RowComposable implements SegmentComposeLambda {
  public final String title;
  public final ClickAction onClick;
  public final Modifier modifier;
  public final boolean enabled;
  public final boolean selected;
  public final long color;
  public final int flags;
  public final int mask;

  /**
   * Unlike flags, mask is passed on unchanged; color stays a raw long.
   */
  public RowComposable(String title, ClickAction onClick, Modifier modifier, boolean enabled,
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
  public Object invoke(Object a1, Object a2) {
    Composer composer = (Composer) a1;
    ((Integer) a2).intValue();
    // The int argument is unboxed but not used; the captured flags go on with bit 0 set.
    int changed = ComposeSetter.updateChangedFlags(flags | 1);
    AppThemeKt.buildTextLabel(title, onClick, modifier, enabled, selected, color, composer, changed, mask);
    return UnitResult.INSTANCE;
  }
}

package app.ui;

import core.UnitResult;
import function.ClickLambda;
import function.SegmentComposeLambda;
import modifier.Modifier;
import runtime.ComposeSetter;
import runtime.Composer;

/** Recomposition lambda for selectableRow. */
public final class ButtonComposable implements SegmentComposeLambda {
  public final String text;
  public final boolean enabled;
  public final ClickLambda onClick;
  public final Modifier modifier;
  public final String contentDescription;
  public final SegmentComposeLambda content;
  public final boolean selected;
  public final int flags;
  public final int mask;

  /**
   * onClick is a ClickLambda, so it is called with an argument, unlike the ClickAction callbacks
   * beside it.
   */
  public ButtonComposable(String text, boolean enabled, ClickLambda onClick,
      Modifier modifier, String contentDescription, SegmentComposeLambda content,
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
  public Object invoke(Object a1, Object a2) {
    Composer composer = (Composer) a1;
    ((Integer) a2).intValue();
    // The int argument is unboxed but not used; the captured flags are passed on with bit 0 set,
    // and mask is unchanged.
    int changed = ComposeSetter.updateChangedFlags(flags | 1);
    AppThemeKt.selectableRow(text, enabled, onClick, modifier, contentDescription, content,
        selected, composer, changed, mask);
    return UnitResult.INSTANCE;
  }
}

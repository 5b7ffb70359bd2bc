package app.ui;

import core.UnitResult;
import function.SegmentComposeLambda;
import modifier.Modifier;
import runtime.ComposeSetter;
import runtime.Composer;

/** Recomposition lambda for LabeledCard. */
public final class TextComposable implements SegmentComposeLambda {
  public final Modifier modifier;
  public final String text;
  public final String description;
  public final float spacing;
  public final SegmentComposeLambda content;
  public final int flags;
  public final int mask;

  public TextComposable(Modifier modifier, String text, String description, float spacing,
      SegmentComposeLambda content, int flags, int mask) {
    this.modifier = modifier;
    this.text = text;
    this.description = description;
    this.spacing = spacing;
    this.content = content;
    this.flags = flags;
    this.mask = mask;
  }

  @Override
  public Object invoke(Object a1, Object a2) {
    Composer composer = (Composer) a1;
    ((Integer) a2).intValue();
    // The int argument is unused. Only flags gets bit 0 set, and mask is passed on exactly as
    // captured.
    int changed = ComposeSetter.updateChangedFlags(flags | 1);
    AppThemeKt.LabeledCard(modifier, text, description, spacing, content, composer, changed, mask);
    return UnitResult.INSTANCE;
  }
}

package app.ui;

import core.UnitResult;
import function.SegmentComposeLambda;
import modifier.Modifier;
import runtime.ComposeSetter;
import runtime.Composer;

/** Recomposition lambda for DsHelperText. */
public final class FilterComposable implements SegmentComposeLambda {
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
  public Object invoke(Object a1, Object a2) {
    Composer composer = (Composer) a1;
    ((Integer) a2).intValue();
    // The int argument is unboxed but not used. The captured flags are passed on with bit 0 set,
    // and nothing else is changed.
    int changed = ComposeSetter.updateChangedFlags(flags | 1);
    AppThemeKt.DsHelperText(label, modifier, enabled, composer, changed);
    return UnitResult.INSTANCE;
  }
}

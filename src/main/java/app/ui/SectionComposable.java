package app.ui;

import core.UnitResult;
import function.ClickAction;
import function.SegmentComposeLambda;
import modifier.Modifier;
import runtime.ComposeSetter;
import runtime.Composer;

/** Recomposition lambda for messageBanner. */
public final class SectionComposable implements SegmentComposeLambda {
  public final String title;
  public final Modifier modifier;
  public final BannerKind kind;
  public final String actionLabel;
  public final ClickAction onAction;
  public final int flags;

  /**
   * Only flags is captured for recomposition; there is no separate mask.
   */
  public SectionComposable(String title, Modifier modifier, BannerKind kind,
      String actionLabel, ClickAction onAction, int flags) {
    this.title = title;
    this.modifier = modifier;
    this.kind = kind;
    this.actionLabel = actionLabel;
    this.onAction = onAction;
    this.flags = flags;
  }

  @Override
  public Object invoke(Object a1, Object a2) {
    Composer composer = (Composer) a1;
    ((Integer) a2).intValue();
    // The int argument is unused; the captured flags go on with bit 0 set.
    int changed = ComposeSetter.updateChangedFlags(flags | 1);
    AppThemeKt.messageBanner(title, modifier, kind, actionLabel, onAction, composer, changed);
    return UnitResult.INSTANCE;
  }
}

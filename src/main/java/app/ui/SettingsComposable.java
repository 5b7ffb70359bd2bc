package app.ui;

import core.LambdaHolder;
import core.UnitResult;
import fun.harshit.keelvault.ui.SettingsUiKt;
import function.ClickAction;
import function.ClickLambda;
import function.SegmentComposeLambda;
import java.util.List;
import java.util.Set;
import modifier.Modifier;
import runtime.ComposeSetter;
import runtime.Composer;
import slots.ContentSlot;

/** Recomposition lambda: kind 0 for adaptiveContent, any other kind for the settings option row. */
public final class SettingsComposable implements SegmentComposeLambda {
  public final int kind;
  public final Object first;
  public final Object second;
  public final Object third;
  public final LambdaHolder holder;
  public final int flags;

  /**
   * holder must be a ContentSlot for kind 0 and a ClickLambda for any other kind. In the same way,
   * third is a Set or a String.
   */
  public SettingsComposable(Object a, Object b, Object selected, LambdaHolder holder, int flags, int kind) {
    this.kind = kind;
    this.first = a;
    this.second = b;
    this.third = selected;
    this.holder = holder;
    this.flags = flags;
  }

  @Override
  public Object invoke(Object a1, Object a2) {
    switch (kind) {
      case 0:
        {
          Composer composer = (Composer) a1;
          ((Integer) a2).intValue();
          // The int argument is ignored; flags get bit 0 set.
          int changed = ComposeSetter.updateChangedFlags(flags | 1);
          ContentSlot activeSlot = (ContentSlot) holder;
          AppThemeKt.adaptiveContent(
              (ClickAction) first,
              (Modifier) second,
              (Set) third,
              activeSlot,
              composer,
              changed);
          return UnitResult.INSTANCE;
        }
      default:
        {
          Composer composer2 = (Composer) a1;
          // This branch passes on the int argument and the unchanged flags, and returns the
          // callee's result instead of Unit.
          int intValue = ((Integer) a2).intValue();
          ClickLambda displayLabel = (ClickLambda) holder;
          int flags2 = flags;
          return SettingsUiKt.renderOptionRow(
              (String) first,
              (List) second,
              (String) third,
              displayLabel,
              flags2,
              composer2,
              intValue);
        }
    }
  }
}

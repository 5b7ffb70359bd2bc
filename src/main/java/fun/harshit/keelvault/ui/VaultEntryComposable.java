package fun.harshit.keelvault.ui;

import app.ui.AppThemeKt;

import runtime.ComposeSetter;
import runtime.Composer;

import base.UnitResult;

import compose.Modifier;

import functions.ClickAction;
import functions.ClickLambda;
import functions.SegmentComposeLambda;

import fun.harshit.keelvault.data.VaultEntry;

/** Composable lambda for entry content or a confirmation dialog; {@code kind} selects which. */
public final class VaultEntryComposable implements SegmentComposeLambda {
  public final Object entry;
  public final String label;
  public final boolean visible;
  public final ClickAction leading;
  public final ClickAction trailing;
  public final Object extra;
  public final Object extraTwo;
  public final int flags;
  public final int kind;

  /**
   * Always kind 2. The Modifier goes into entry and the two strings into extra and extraTwo,
   * reusing fields named for the other constructor.
   */
  public VaultEntryComposable(String label, Modifier entry, ClickAction leading, ClickAction trailing, String extra, String extraTwo, boolean visible, int flags) {
    this.kind = 2;
    this.label = label;
    this.entry = entry;
    this.leading = leading;
    this.trailing = trailing;
    this.extra = extra;
    this.extraTwo = extraTwo;
    this.visible = visible;
    this.flags = flags;
  }

  /**
   * Meant for kinds 0 and 1. Any other kind reaches the dialog branch, which casts the VaultEntry
   * in entry to Modifier.
   */
  public VaultEntryComposable(VaultEntry entry, boolean visible, String label, ClickAction leading, ClickAction trailing, ClickLambda extra, ClickLambda extraTwo, int flags, int kind) {
    this.kind = kind;
    this.entry = entry;
    this.visible = visible;
    this.label = label;
    this.leading = leading;
    this.trailing = trailing;
    this.extra = extra;
    this.extraTwo = extraTwo;
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    int kind = this.kind;
    Composer composer = (Composer) p1;
    Integer changed = (Integer) p2;
    switch (kind) {
      case 0:
        {
          // Unboxed here, so a null change value throws NullPointerException in kinds 0 and 1.
          int changedValue = changed;
          ClickLambda extraTwo = (ClickLambda) this.extraTwo;
          int flags = this.flags;
          return VaultUiKt.sessionContentComposable((VaultEntry) entry, visible, label, leading, trailing, (ClickLambda) extra, extraTwo, flags, composer, changedValue);
        }
      case 1:
        {
          int changedValue = changed;
          ClickLambda extraTwo = (ClickLambda) this.extraTwo;
          int flags = this.flags;
          return VaultUiKt.sessionContentRecomposable((VaultEntry) entry, visible, label, leading, trailing, (ClickLambda) extra, extraTwo, flags, composer, changedValue);
        }
      default:
        {
          // Null-checks the argument only. The dialog's flags come from the stored flags with bit
          // 0 forced on, e.g. 4 becomes 5.
          changed.getClass();
          int nextChanged = ComposeSetter.nextChangedFlags(flags | 1);
          String label = this.label;
          String extraTwo = (String) this.extraTwo;
          boolean visible = this.visible;
          AppThemeKt.showConfirmationDialog(label, (Modifier) entry, leading, trailing, (String) extra, extraTwo, visible, composer, nextChanged);
          return UnitResult.value;
        }
    }
  }
}

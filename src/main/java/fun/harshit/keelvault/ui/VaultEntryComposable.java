/*
 * Serves as the restart lambda that Compose reruns for a recompose scope. Kinds 0 and 1 call
 * SessionContent again with the captured entry and callbacks, and kind 2 calls SheetHeader. The
 * first constructor always builds kind 2, storing a Modifier in entry and Strings in extra and
 * extraTwo, while the second takes any kind. Each branch passes its stored flags with bit 1 set
 * through updateChangedFlags, not the incoming flag argument.
 */
package fun.harshit.keelvault.ui;

import app.ui.AppThemeKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.ComposeJava;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import fun.harshit.keelvault.data.VaultEntry;

/** Composable lambda for entry content or a confirmation dialog; {@code kind} selects which. */
public final class VaultEntryComposable implements Function2 {
  public final Object entry;
  public final String label;
  public final boolean enabled;
  public final Function0 leading;
  public final Function0 trailing;
  public final Object extra;
  public final Object extraTwo;
  public final int flags;
  public final int kind;

  /**
   * Stores the SheetHeader arguments; enabled and flags go straight through to the call in the
   * default branch.
   */
  public VaultEntryComposable(String label, Modifier entry, Function0 leading, Function0 trailing, String extra, String extraTwo, boolean enabled, int flags) {
    this.kind = 2;
    this.label = label;
    this.entry = entry;
    this.leading = leading;
    this.trailing = trailing;
    this.extra = extra;
    this.extraTwo = extraTwo;
    this.enabled = enabled;
    this.flags = flags;
  }

  /**
   * Meant for kinds 0 and 1. With kind 2, the default branch would cast the VaultEntry to Modifier
   * and throw.
   */
  public VaultEntryComposable(VaultEntry entry, boolean enabled, String label, Function0 leading, Function0 trailing, Function1 extra, Function1 extraTwo, int flags, int kind) {
    this.kind = kind;
    this.entry = entry;
    this.enabled = enabled;
    this.label = label;
    this.leading = leading;
    this.trailing = trailing;
    this.extra = extra;
    this.extraTwo = extraTwo;
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    int kind = this.kind;
    Composer composer = (Composer) composerArg;
    Integer changed = (Integer) changedArg;
    switch (kind) {
      // SessionContent's restart: label is its error line and extra, extraTwo its two switches; it
      // is rerun without padding, and enabled, leading and trailing have no part in it.
      case 0:
        {
          int changedValue = changed;
          Function1 extraTwo = (Function1) this.extraTwo;
          int flags = this.flags;
          VaultUiKt.SessionContent((VaultEntry) entry, label, ComposeJava.paddingValues(0f), (Function1) extra, extraTwo, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
          return Unit.INSTANCE;
        }
      case 1:
        {
          int changedValue = changed;
          Function1 extraTwo = (Function1) this.extraTwo;
          int flags = this.flags;
          VaultUiKt.SessionContent((VaultEntry) entry, label, ComposeJava.paddingValues(0f), (Function1) extra, extraTwo, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
          return Unit.INSTANCE;
        }
      default:
        {
          // getClass throws on a null flag object; the value itself is not used.
          changed.getClass();
          // Stored flags of 6 become 6 | 1 = 7 before updateChangedFlags.
          int nextChanged = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
          String label = this.label;
          String extraTwo = (String) this.extraTwo;
          boolean enabled = this.enabled;
          AppThemeKt.SheetHeader(label, (Modifier) entry, leading, trailing, (String) extra, extraTwo, enabled, composer, nextChanged, 0);
          return Unit.INSTANCE;
        }
    }
  }
}

/*
 * Turns a switch toggle into an update of one entry. The Boolean argument is unboxed first. Kind 0
 * then passes it to copyEntryWithAutoSync and any other kind to copyEntryWithAutomation, each with
 * the same entry, activity, id, snack and error holder.
 */
package fun.harshit.keelvault.ui;

import app.ui.StringPairCallback;

import androidx.compose.runtime.MutableState;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function1;

import fun.harshit.keelvault.data.VaultEntry;

/** Boolean toggle callback that updates an entry; {@code kind} selects the flag. */
public final class VaultBooleanCallback implements Function1 {
  public final VaultEntry entry;
  public final FragmentActivity owner;
  public final String id;
  public final StringPairCallback snack;
  public final MutableState error;
  public final int kind;

  public VaultBooleanCallback(VaultEntry entry, FragmentActivity owner, String id, StringPairCallback snack, MutableState error, int kind) {
    this.kind = kind;
    this.entry = entry;
    this.owner = owner;
    this.id = id;
    this.snack = snack;
    this.error = error;
  }

  @Override
  public final Object invoke(Object enabledArg) {
    // Unboxed before the switch, so a null argument throws for every kind.
    boolean enabled = (Boolean) enabledArg;
    switch (kind) {
      case 0:
        VaultUiKt.copyEntryWithAutoSync(entry, owner, id, snack, error, enabled);
        return kotlin.Unit.INSTANCE;
      default:
        VaultUiKt.copyEntryWithAutomation(entry, owner, id, snack, error, enabled);
        return kotlin.Unit.INSTANCE;
    }
  }
}

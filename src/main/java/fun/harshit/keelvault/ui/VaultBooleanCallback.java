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
  public final String label;
  public final StringPairCallback repository;
  public final MutableState state;
  public final int kind;

  public VaultBooleanCallback(VaultEntry entry, FragmentActivity owner, String label, StringPairCallback repository, MutableState state, int kind) {
    this.kind = kind;
    this.entry = entry;
    this.owner = owner;
    this.label = label;
    this.repository = repository;
    this.state = state;
  }

  @Override
  public final Object invoke(Object p1) {
    int kind = this.kind;
    // Unboxed before the switch, so a null argument throws for either kind. The value is passed on
    // as the new flag.
    boolean enabled = (Boolean) p1;
    StringPairCallback repository = this.repository;
    MutableState state = this.state;
    switch (kind) {
      case 0:
        VaultUiKt.copyEntryWithSessionFlag(entry, owner, label, repository, state, enabled);
        return kotlin.Unit.INSTANCE;
      // Every kind other than 0 updates the automation flag rather than the session flag.
      default:
        VaultUiKt.copyEntryWithAutomation(entry, owner, label, repository, state, enabled);
        return kotlin.Unit.INSTANCE;
    }
  }
}

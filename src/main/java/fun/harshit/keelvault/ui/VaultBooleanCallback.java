package fun.harshit.keelvault.ui;

import app.ui.StringPairCallback;

import runtime.MutableBooleanState;

import androidx.fragment.app.C_2;

import functions.ClickLambda;

import fun.harshit.keelvault.data.VaultEntry;

/** Boolean toggle callback that updates an entry; {@code kind} selects the flag. */
public final class VaultBooleanCallback implements ClickLambda {
  public final VaultEntry entry;
  public final C_2 owner;
  public final String label;
  public final StringPairCallback repository;
  public final MutableBooleanState state;
  public final int kind;

  public VaultBooleanCallback(VaultEntry entry, C_2 owner, String label, StringPairCallback repository, MutableBooleanState state, int kind) {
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
    MutableBooleanState state = this.state;
    switch (kind) {
      case 0:
        return VaultUiKt.copyEntryWithSessionFlag(entry, owner, label, repository, state, enabled);
      // Every kind other than 0 updates the automation flag rather than the session flag.
      default:
        return VaultUiKt.copyEntryWithAutomation(entry, owner, label, repository, state, enabled);
    }
  }
}

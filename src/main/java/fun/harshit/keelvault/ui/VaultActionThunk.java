package fun.harshit.keelvault.ui;

import app.ui.StringPairCallback;

import runtime.MutableBooleanState;

import androidx.fragment.app.C_2;

import functions.ClickAction;

import fun.harshit.keelvault.data.ImportResult;
import fun.harshit.keelvault.data.VaultEntry;

/** Zero-argument callback for save, delete, import and generate actions; {@code kind} selects which. */
public final class VaultActionThunk implements ClickAction {
  public final Object owner;
  public final Object value;
  public final Object callback;
  public final MutableBooleanState state;
  public final MutableBooleanState stateTwo;
  public final int kind;

  /**
   * General form for kind 2, which deletes using a String value, and any kind above 2, which saves
   * a VaultEntry value. Kinds 0 and 1 read the fields as the types their own constructors store.
   */
  public VaultActionThunk(C_2 owner, MutableBooleanState state, Object value, ClickAction callback, MutableBooleanState stateTwo, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.state = state;
    this.value = value;
    this.callback = callback;
    this.stateTwo = stateTwo;
  }

  /**
   * Always kind 1. The ImportResult sits in owner and the C_2 in value.
   */
  public VaultActionThunk(ImportResult importResult, C_2 fragment, MutableBooleanState state, StringPairCallback callback, MutableBooleanState stateTwo) {
    this.kind = 1;
    this.owner = importResult;
    this.value = fragment;
    this.state = state;
    this.callback = callback;
    this.stateTwo = stateTwo;
  }

  /**
   * Always kind 0. All five fields hold state holders, handed to generatePassword in this order.
   */
  public VaultActionThunk(MutableBooleanState state, MutableBooleanState stateTwo, MutableBooleanState owner, MutableBooleanState value, MutableBooleanState callback) {
    this.kind = 0;
    this.state = state;
    this.stateTwo = stateTwo;
    this.owner = owner;
    this.value = value;
    this.callback = callback;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        return VaultUiKt$EditScreen$4$1$2.generatePassword(state, stateTwo, (MutableBooleanState) owner, (MutableBooleanState) value, (MutableBooleanState) callback);
      case 1:
        return SettingsUiKt.confirmImport((ImportResult) owner, (C_2) value, state, (StringPairCallback) callback, stateTwo);
      case 2:
        {
          MutableBooleanState state = this.state;
          String value = (String) this.value;
          return VaultUiKt.deleteSessionEntry((C_2) owner, state, value, (ClickAction) callback, stateTwo);
        }
      default:
        {
          VaultEntry entry = (VaultEntry) value;
          return VaultUiKt.saveEditedEntry((C_2) owner, state, entry, (ClickAction) callback, stateTwo);
        }
    }
  }
}

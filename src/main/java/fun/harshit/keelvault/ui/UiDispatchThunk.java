package fun.harshit.keelvault.ui;

import app.ui.StringPairCallback;

import runtime.MutableBooleanState;

import androidx.fragment.app.C_2;

import config.SettingsState;

import functions.ClickAction;
import functions.ClickLambda;

import launcher.FilePickerLauncher;

import fun.harshit.keelvault.data.VaultEntry;

/** Zero-argument UI callback; {@code kind} selects which action runs. */
public final class UiDispatchThunk implements ClickAction {
  public final Object first;
  public final Object second;
  public final int kind;

  public UiDispatchThunk(int kind, Object first, Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
  public final Object invoke() {
    // Each kind expects its own types in first and second. A mismatch throws ClassCastException
    // only when invoked, not at construction.
    switch (kind) {
      case 0:
        VaultEntry entry = (VaultEntry) second;
        return VaultUiKt$ListContent$3$1$5.onEntryEdit((ClickLambda) first, entry);
      case 1:
        return SettingsUiKt.runSettingsEffect((SettingsState) first, (MutableBooleanState) second);
      case 2:
        return SettingsUiKt.resetAndPickRestoreFile((FilePickerLauncher) first, (MutableBooleanState) second);
      case 3:
        return VaultUiKt.startUnlockGate((C_2) first, (MutableBooleanState) second);
      case 4:
        return VaultUiKt.eraseVaultAndReset((MutableBooleanState) first, (MutableBooleanState) second);
      // Every kind other than 0 to 4, negative ones included, lands here, so kind 5 and kind 99
      // both run showSavedThenInvoke.
      default:
        return VaultUiKt.showSavedThenInvoke((StringPairCallback) first, (ClickAction) second);
    }
  }
}

package fun.harshit.keelvault.ui;

import app.ui.StringPairCallback;

import android.content.Context;

import functions.ClickAction;

import launcher.FilePickerLauncher;

/** Zero-argument callback over a single captured object; {@code kind} selects the target. */
public final class SettingsContextThunk implements ClickAction {
  public final int kind;
  public final Object owner;

  public SettingsContextThunk(Object owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final Object invoke() {
    // owner must be a Context for kind 0, a FilePickerLauncher for kind 1, and a
    // StringPairCallback for any other kind.
    switch (kind) {
      case 0:
        return SettingsUiKt.openGooglePasswords((Context) owner);
      case 1:
        return SettingsUiKt.pickAnyFile((FilePickerLauncher) owner);
      default:
        return VaultUiKt.showSavedToast((StringPairCallback) owner);
    }
  }
}

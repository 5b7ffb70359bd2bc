package fun.harshit.keelvault.ui;

import runtime.MutableBooleanState;

import functions.ClickAction;

/** Zero-argument callback acting on one state holder; {@code kind} selects the action. */
public final class StateActionThunk implements ClickAction {
  public final MutableBooleanState state;
  public final int kind;

  public StateActionThunk(MutableBooleanState state, int kind) {
    this.kind = kind;
    this.state = state;
  }

  @Override
  public final Object invoke() {
    // Every kind receives the one captured state. Any kind above 21 or below 0 shows the session
    // delete dialog.
    switch (kind) {
      case 0:
        return SettingsUiKt$SettingsScreen$13.dismissHowTo(state);
      case 1:
        return VaultUiKt$EditScreen$3.onConfirmDeleteClick(state);
      case 2:
        return VaultUiKt$EditScreen$4$1$3.onGenerateOptionsClick(state);
      case 3:
        return VaultUiKt$EditScreen$6.dismissGenSheet(state);
      case 4:
        return VaultUiKt$VaultRoot$3$2$1$1$2.showEditScreen(state);
      case 5:
        // Kinds 5, 6 and 12 call three distinct methods, even though 5 and 12 share the name
        // navigateHome. Keep the numbers matched to their call sites.
        return VaultUiKt$VaultRoot$detailPane$1$1.navigateHome(state);
      case 6:
        return VaultUiKt$VaultRoot$detailPane$1$1.returnHome(state);
      case 7:
        // Kinds 0 and 7 to 11 reach settings code. Kinds 1 to 6 and 12 upward reach vault code.
        return SettingsUiKt.hideBackupDialog(state);
      case 8:
        return SettingsUiKt.clearRestoreBytes(state);
      case 9:
        return SettingsUiKt.showPassphraseDialog(state);
      case 10:
        return SettingsUiKt.hideAutofillDialog(state);
      case 11:
        return SettingsUiKt.dismissImport(state);
      case 12:
        return VaultUiKt.navigateHome(state);
      case 13:
        return VaultUiKt.hideSessionDeleteDialog(state);
      case 14:
        return VaultUiKt.showEraseConfirm(state);
      case 15:
        return VaultUiKt.hideEraseConfirm(state);
      case 16:
        return VaultUiKt.navigateToAudit(state);
      case 17:
        return VaultUiKt.unpauseAndHideLock(state);
      case 18:
        return VaultUiKt.dismissEditDialog(state);
      case 19:
        return VaultUiKt.clearEditFlag(state);
      case 20:
        return VaultUiKt.navigateToSettings(state);
      case 21:
        return VaultUiKt.tryUnlockVault(state);
      default:
        return VaultUiKt.showSessionDeleteDialog(state);
    }
  }
}

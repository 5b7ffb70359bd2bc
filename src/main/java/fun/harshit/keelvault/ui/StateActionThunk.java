package fun.harshit.keelvault.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Zero-argument callback acting on one state holder; {@code kind} selects the action. */
public final class StateActionThunk implements Function0 {
  public final MutableState state;
  public final int kind;

  public StateActionThunk(MutableState state, int kind) {
    this.kind = kind;
    this.state = state;
  }

  @Override
  public final Object invoke() {
    // Every kind receives the one captured state. Any kind above 21 or below 0 shows the session
    // delete dialog.
    switch (kind) {
      case 0:
        state.setValue(false);
        return Unit.INSTANCE;
      case 1:
        state.setValue(true);
        return Unit.INSTANCE;
      case 2:
        state.setValue(true);
        return Unit.INSTANCE;
      case 3:
        state.setValue(false);
        return Unit.INSTANCE;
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
        state.setValue(false);
        return Unit.INSTANCE;
      case 8:
        state.setValue(null);
        return Unit.INSTANCE;
      case 9:
        state.setValue(true);
        return Unit.INSTANCE;
      case 10:
        state.setValue(false);
        return Unit.INSTANCE;
      case 11:
        state.setValue(null);
        return Unit.INSTANCE;
      case 12:
        return VaultUiKt.navigateHome(state);
      case 13:
        state.setValue(false);
        return Unit.INSTANCE;
      case 14:
        return VaultUiKt.showEraseConfirm(state);
      case 15:
        return VaultUiKt.hideEraseConfirm(state);
      case 16:
        return VaultUiKt.navigateToAudit(state);
      case 17:
        return VaultUiKt.unpauseAndHideLock(state);
      case 18:
        state.setValue(false);
        return Unit.INSTANCE;
      case 19:
        return VaultUiKt.clearEditFlag(state);
      case 20:
        return VaultUiKt.navigateToSettings(state);
      case 21:
        return VaultUiKt.tryUnlockVault(state);
      default:
        state.setValue(true);
        return Unit.INSTANCE;
    }
  }
}

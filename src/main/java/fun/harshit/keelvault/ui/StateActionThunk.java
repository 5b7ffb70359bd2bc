/*
 * Each kind stands for one no-argument UI lambda that writes a fixed value into its captured
 * state: true or false for flags, null to clear, or a Screen for navigation. Kinds 17 and 21 also
 * act on Env: 17 unpauses the settings before clearing its flag, and 21 unlocks the vault.
 */
package fun.harshit.keelvault.ui;

import androidx.compose.runtime.MutableState;

import fun.harshit.keelvault.data.Env;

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
        // Opens the editor with an empty id, the same Screen.Edit that StringValueCallback kind 16
        // builds for a null id.
        state.setValue(new Screen.Edit("", null));
        return Unit.INSTANCE;
      case 5:
        // Kinds 5, 6 and 12 are three distinct lambdas that all go back Home. Keep the numbers
        // matched to their call sites.
        state.setValue(Screen.Home.INSTANCE);
        return Unit.INSTANCE;
      case 6:
        state.setValue(Screen.Home.INSTANCE);
        return Unit.INSTANCE;
      case 7:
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
        state.setValue(Screen.Home.INSTANCE);
        return Unit.INSTANCE;
      case 13:
        state.setValue(false);
        return Unit.INSTANCE;
      case 14:
        state.setValue(true);
        return Unit.INSTANCE;
      case 15:
        state.setValue(false);
        return Unit.INSTANCE;
      case 16:
        state.setValue(Screen.Audit.INSTANCE);
        return Unit.INSTANCE;
      case 17:
        // The setting is written before the flag, as in StringValueCallback kind 17, which writes
        // the same pair with the incoming value.
        Env.INSTANCE.getSettings().setPaused(false);
        state.setValue(false);
        return Unit.INSTANCE;
      case 18:
        state.setValue(false);
        return Unit.INSTANCE;
      case 19:
        state.setValue(false);
        return Unit.INSTANCE;
      case 20:
        state.setValue(Screen.Settings.INSTANCE);
        return Unit.INSTANCE;
      // The lock screen's gate passed: the vault is opened, or state gets why it could not be.
      case 21:
        try {
          // On success state is left alone; UiDispatchThunk kind 3 sets it to null before
          // prompting. A failure with the message "bad key" stores "Could not open the vault: bad
          // key".
          Env.INSTANCE.unlock();
        } catch (Exception e) {
          state.setValue(e.getMessage() != null ? "Could not open the vault: " + e.getMessage() : "Could not open the vault.");
        }
        return Unit.INSTANCE;
      // Any kind above 21, or a negative one, sets true.
      default:
        state.setValue(true);
        return Unit.INSTANCE;
    }
  }
}

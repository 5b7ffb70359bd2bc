/*
 * Each kind stands for one one-argument change lambda. Most kinds write the incoming value into
 * the captured MutableState as it is, some unbox it first, and a few also push it into Env's
 * settings or turn it into a Screen. Only the default branch treats the captured object as a
 * ListFilter and sets its query. The casts follow the kind, so a value of the wrong type throws
 * ClassCastException.
 */
package fun.harshit.keelvault.ui;

import fun.harshit.keelvault.data.Env;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** One-argument value-change callback over a captured state; {@code kind} selects the setter. */
public final class StringValueCallback implements Function1 {
  public final int kind;
  /**
   * Typed Object because the default branch reads it as a ListFilter. Every numbered kind 0 to 26
   * reads a MutableState.
   */
  public final Object state;

  public StringValueCallback(Object state, int kind) {
    this.kind = kind;
    this.state = state;
  }

  @Override
  public final Object invoke(Object value) {
    switch (kind) {
      case 0:
        // Kind 0 sets its holder directly and kind 3 another holder through setPassphrase, so they
        // are not the same setter.
        ((MutableState) state).setValue(value);
        return Unit.INSTANCE;
      case 1:
        ((MutableState) state).setValue(value);
        return Unit.INSTANCE;
      case 2:
        ((MutableState) state).setValue(value);
        return Unit.INSTANCE;
      case 3:
        // setPassphrase takes a String, so this kind needs a String value, while the plain setters
        // accept any Object.
        PassphraseFieldLambdaKt.setPassphrase((MutableState) state, (String) value);
        return Unit.INSTANCE;
      case 4:
        ((MutableState) state).setValue(value);
        return Unit.INSTANCE;
      case 5:
        ((MutableState) state).setValue(value);
        return Unit.INSTANCE;
      case 6:
        ((MutableState) state).setValue(value);
        return Unit.INSTANCE;
      case 7:
        ((MutableState) state).setValue(value);
        return Unit.INSTANCE;
      case 8:
        ((MutableState) state).setValue(value);
        return Unit.INSTANCE;
      case 9:
        ((MutableState) state).setValue(value);
        return Unit.INSTANCE;
      case 10:
        ((MutableState) state).setValue(value);
        return Unit.INSTANCE;
      case 11:
        {
          // Unboxing throws NullPointerException on a null value, whereas the plain setters would
          // store the null.
          boolean enabled = (Boolean) value;
          ((MutableState) state).setValue(enabled);
          return Unit.INSTANCE;
        }
      case 12:
        {
          // Kept as a Float. A reader that calls intValue on it, as VaultActionThunk kind 0 does,
          // truncates 12.7 to 12.
          float length = (Float) value;
          ((MutableState) state).setValue(length);
          return Unit.INSTANCE;
        }
      case 13:
        {
          boolean enabled = (Boolean) value;
          ((MutableState) state).setValue(enabled);
          return Unit.INSTANCE;
        }
      case 14:
        {
          boolean enabled = (Boolean) value;
          ((MutableState) state).setValue(enabled);
          return Unit.INSTANCE;
        }
      case 15:
        {
          boolean enabled = (Boolean) value;
          ((MutableState) state).setValue(enabled);
          return Unit.INSTANCE;
        }
      // A null id (Add login) opens the editor on a new entry.
      case 16:
        ((MutableState) state).setValue(new Screen.Edit(value != null ? (String) value : "", null));
        return Unit.INSTANCE;
      case 17:
        {
          boolean enabled = (Boolean) value;
          ((MutableState) state).setValue(enabled);
          // The holder is written before the setting, so if setPaused throws, the screen already
          // shows the new value.
          Env.INSTANCE.getSettings().setPaused(enabled);
          return Unit.INSTANCE;
        }
      case 18:
        // The number of seconds is kept as the String the option row shows and stored as a number.
        ((MutableState) state).setValue(value);
        // parseInt throws NumberFormatException for text that is not a whole number, and by then
        // the holder is already set. The text "30" stores 30.
        Env.INSTANCE.getSettings().setAutoLockSec(Integer.parseInt((String) value));
        return Unit.INSTANCE;
      case 19:
        ((MutableState) state).setValue(value);
        Env.INSTANCE.getSettings().setClipClearSec(Integer.parseInt((String) value));
        return Unit.INSTANCE;
      case 20:
        ((MutableState) state).setValue(value);
        return Unit.INSTANCE;
      case 21:
        ((MutableState) state).setValue(value);
        return Unit.INSTANCE;
      case 22:
        ((MutableState) state).setValue(value);
        return Unit.INSTANCE;
      case 23:
        ((MutableState) state).setValue(value);
        return Unit.INSTANCE;
      case 24:
        ((MutableState) state).setValue(value);
        return Unit.INSTANCE;
      case 25:
        {
          int index = (Integer) value;
          ((MutableState) state).setValue(index == 0 ? Screen.Home.INSTANCE : Screen.Settings.INSTANCE);
          return Unit.INSTANCE;
        }
      case 26:
        ((MutableState) state).setValue(value);
        return Unit.INSTANCE;
      default:
        ((ListFilter) state).setQ((String) value);
        return Unit.INSTANCE;
    }
  }
}

package fun.harshit.keelvault.ui;

import androidx.compose.runtime.MutableState;

import androidx.activity.result.ActivityResult;

import android.content.Context;

import fun.harshit.keelvault.VaultService;
import fun.harshit.keelvault.data.Env;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

/** One-argument settings callback; {@code kind} selects the handler. */
public final class SettingsValueCallback implements Function1 {
  public final int kind;
  /**
   * Typed Object because kinds 0 and 1 read these as Context and MutableState, while other
   * kinds read a Function1 and a List.
   */
  public final Object context;
  public final Object state;

  public SettingsValueCallback(int kind, Object context, Object state) {
    this.kind = kind;
    this.context = context;
    this.state = state;
  }

  @Override
  public final Object invoke(Object arg) {
    switch (kind) {
      case 0:
        {
          // Unboxing throws NullPointerException on a null argument. The Integer unboxing below
          // does the same.
          boolean enabled = (Boolean) arg;
          ((MutableState) state).setValue(enabled);
          Env.INSTANCE.getSettings().setListen(enabled);
          if (enabled) VaultService.Companion.start((Context) context); else VaultService.Companion.stop((Context) context);
          return Unit.INSTANCE;
        }
      // Re-reads the autofill state when the user comes back from the system settings.
      case 1:
        {
          ActivityResult result = (ActivityResult) arg;
          ((MutableState) state).setValue(SettingsUiKt.autofillEnabled((Context) context));
          return Unit.INSTANCE;
        }
      default:
        {
          int index = (Integer) arg;
          ((Function1) context).invoke(((Pair) ((List) state).get(index)).getFirst());
          return Unit.INSTANCE;
        }
    }
  }
}

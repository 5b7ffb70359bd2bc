package fun.harshit.keelvault.ui;

import app.ui.StringPairCallback;

import androidx.compose.runtime.MutableState;

import android.content.Context;

import kotlin.jvm.functions.Function0;

/** Zero-argument copy action on the edit screen; {@code kind} selects username or password. */
public final class EditScreenThunk implements Function0 {
  public final Context context;
  public final StringPairCallback snack;
  public final MutableState state;
  public final int kind;

  public EditScreenThunk(Context context, StringPairCallback snack, MutableState state, int kind) {
    this.kind = kind;
    this.context = context;
    this.snack = snack;
    this.state = state;
  }

  @Override
  public final Object invoke() {
    // Kind 0 copies the username. Any other value, negative ones included, copies the password.
    // Both read the same state and snack.
    switch (kind) {
      case 0:
        {
          MutableState state = this.state;
          EditScreenCopyButtons.Companion.copyUser(context, snack, state);
          return kotlin.Unit.INSTANCE;
        }
      default:
        {
          MutableState state = this.state;
          EditScreenCopyButtons.Companion.copyPass(context, snack, state);
          return kotlin.Unit.INSTANCE;
        }
    }
  }
}

package fun.harshit.keelvault.ui;

import app.ui.StringPairCallback;

import androidx.compose.runtime.MutableState;

import android.content.Context;

import kotlin.jvm.functions.Function0;

/** Zero-argument copy action on the edit screen; {@code kind} selects username or password. */
public final class EditScreenThunk implements Function0 {
  public final Context context;
  public final StringPairCallback repository;
  public final MutableState state;
  public final int kind;

  public EditScreenThunk(Context context, StringPairCallback repository, MutableState state, int kind) {
    this.kind = kind;
    this.context = context;
    this.repository = repository;
    this.state = state;
  }

  @Override
  public final Object invoke() {
    // Kind 0 copies the username. Any other value, negative ones included, copies the password.
    // Both read the same state and repository.
    switch (kind) {
      case 0:
        {
          MutableState state = this.state;
          EditScreenCopyButtons.Companion.copyUser(context, repository, state);
          return kotlin.Unit.INSTANCE;
        }
      default:
        {
          MutableState state = this.state;
          EditScreenCopyButtons.Companion.copyPass(context, repository, state);
          return kotlin.Unit.INSTANCE;
        }
    }
  }
}

package fun.harshit.keelvault.ui;

import app.ui.StringPairCallback;

import runtime.MutableBooleanState;

import android.content.Context;

import functions.ClickAction;

/** Zero-argument copy action on the edit screen; {@code kind} selects username or password. */
public final class EditScreenThunk implements ClickAction {
  public final Context context;
  public final StringPairCallback repository;
  public final MutableBooleanState state;
  public final int kind;

  public EditScreenThunk(Context context, StringPairCallback repository, MutableBooleanState state, int kind) {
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
          MutableBooleanState state = this.state;
          return VaultUiKt$EditScreen$4$1$7.copyUsername(context, repository, state);
        }
      default:
        {
          MutableBooleanState state = this.state;
          return VaultUiKt$EditScreen$4$1$7.copyPassword(context, repository, state);
        }
    }
  }
}

package fun.harshit.keelvault.ui;

import app.ui.StringPairCallback;

import androidx.compose.runtime.MutableState;

import androidx.activity.result.ActivityResultLauncher;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import fun.harshit.keelvault.Gate;
import fun.harshit.keelvault.data.Env;
import fun.harshit.keelvault.data.VaultEntry;

/** Zero-argument UI callback; {@code kind} selects which action runs. */
public final class UiDispatchThunk implements Function0 {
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
        ((Function1) first).invoke(entry.getId());
        return Unit.INSTANCE;
      case 1:
        {
          // The token switch: forget or create the token, then re-read its presence.
          MutableState token = (MutableState) second;
          BuildersKt.launch((CoroutineScope) first, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> {
            if (Boolean.TRUE.equals(token.getValue())) Env.INSTANCE.getIdentity().forget(); else Env.INSTANCE.getIdentity().create();
            return TokenCheckCoroutineKt.checkIdentityToken(token, c);
          });
          return Unit.INSTANCE;
        }
      case 2:
        ((MutableState) second).setValue("");
        ((ActivityResultLauncher) first).launch(new String[] {"*/*"});
        return Unit.INSTANCE;
      case 3:
        {
          // Unlock: the error is cleared and the gate asked; its answers are the lock screen's own
          // lambdas.
          MutableState error = (MutableState) second;
          error.setValue(null);
          Gate.INSTANCE.prompt((FragmentActivity) first, "Unlock Keel Vault", null, new StateActionThunk(error, 21), new StringValueCallback(error, 23));
          return Unit.INSTANCE;
        }
      case 4:
        Env.INSTANCE.erase();
        ((MutableState) first).setValue(false);
        ((MutableState) second).setValue(null);
        return Unit.INSTANCE;
      // Every kind other than 0 to 4, negative ones included, lands here, so kind 5 and kind 99
      // both toast Saved and run the callback.
      default:
        ((StringPairCallback) first).accept("Saved", null, null);
        ((Function0) second).invoke();
        return Unit.INSTANCE;
    }
  }
}

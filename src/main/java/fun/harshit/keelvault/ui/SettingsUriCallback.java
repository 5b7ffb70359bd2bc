/*
 * Receives the Uri that a file picker returns and starts the matching coroutine on the captured
 * scope. Kind 0 imports and previews, kind 1 restores a backup blob, and any other kind exports.
 * No coroutine starts when the Uri is null. The four-argument constructor always builds the export
 * kind, while the five-argument one takes any kind.
 */
package fun.harshit.keelvault.ui;

import app.ui.StringPairCallback;

import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.net.Uri;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.functions.Function1;

/** Handles a picked file {@link Uri}; {@code kind} selects import, restore or export. */
public final class SettingsUriCallback implements Function1 {
  public final int kind;
  public final CoroutineScope settings;
  public final MutableState state;
  public final StringPairCallback repository;
  public final Context context;

  public SettingsUriCallback(CoroutineScope settings, StringPairCallback repository, Context context, MutableState state, int kind) {
    this.kind = kind;
    this.settings = settings;
    this.state = state;
    this.repository = repository;
    this.context = context;
  }

  /**
   * Export form: kind is fixed at 2, which falls to the default branch, and state must hold the
   * char[] passphrase by the time the pick returns.
   */
  public SettingsUriCallback(CoroutineScope settings, MutableState state, StringPairCallback repository, Context context) {
    this.kind = 2;
    this.settings = settings;
    this.repository = repository;
    this.context = context;
    this.state = state;
  }

  @Override
  public final Object invoke(Object uriArg) {
    int selected = kind;
    // The cast runs before the switch; a null Uri passes it and is checked inside each branch.
    Uri uri = (Uri) uriArg;
    switch (selected) {
      case 0:
        {
          CoroutineScope settings = this.settings;
          StringPairCallback repository = this.repository;
          Context context = this.context;
          // The picked file is read and previewed on the screen's scope.
          if (uri != null) BuildersKt.launch(settings, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> ImportPickCoroutineKt.importPickCoroutine(repository, context, uri, state, c));
          return Unit.INSTANCE;
        }
      case 1:
        {
          CoroutineScope settings = this.settings;
          StringPairCallback repository = this.repository;
          Context context = this.context;
          if (uri != null) BuildersKt.launch(settings, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> RestoreBlobPickKt.restoreBlobFromPick(repository, context, uri, state, c));
          return Unit.INSTANCE;
        }
      default:
        {
          CoroutineScope settings = this.settings;
          MutableState state = this.state;
          // state holds the passphrase waiting for this pick; it is taken once.
          char[] pw = (char[]) state.getValue();
          // This runs before the null checks, so a cancelled pick also drops the passphrase, and a
          // later pick with no new passphrase exports nothing.
          state.setValue(null);
          if (uri != null && pw != null) BuildersKt.launch(settings, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> ExportPickCoroutineKt.exportPickCoroutine(pw, repository, context, uri, c));
          return Unit.INSTANCE;
        }
    }
  }
}

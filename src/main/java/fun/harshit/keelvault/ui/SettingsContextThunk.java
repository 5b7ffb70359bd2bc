package fun.harshit.keelvault.ui;

import app.ui.StringPairCallback;

import android.content.Context;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Zero-argument callback over a single captured object; {@code kind} selects the target. */
public final class SettingsContextThunk implements Function0 {
  public final int kind;
  public final Object owner;

  public SettingsContextThunk(Object owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final Object invoke() {
    // owner must be a Context for kind 0, an ActivityResultLauncher for kind 1, and a
    // StringPairCallback for any other kind.
    switch (kind) {
      case 0:
        try {
          ((Context) owner).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://passwords.google.com")));
        } catch (Throwable ignored) {
          // No browser: nothing opens.
        }
        return Unit.INSTANCE;
      case 1:
        ((ActivityResultLauncher) owner).launch(new String[] {"*/*"});
        return Unit.INSTANCE;
      default:
        ((StringPairCallback) owner).accept("Saved", null, null);
        return Unit.INSTANCE;
    }
  }
}

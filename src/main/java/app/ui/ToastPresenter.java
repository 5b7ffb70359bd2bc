package app.ui;

import android.content.Context;
import android.widget.Toast;
import kotlin.jvm.functions.Function0;

/** Shows the message as a short Toast; the action label and callback are not used. */
public final class ToastPresenter implements StringPairCallback {
  public static final ToastPresenter INSTANCE = new ToastPresenter();

  @Override
  public final void accept(String message, String actionLabel, Function0 onAction) {
    // Without an app context nothing is shown. Any Throwable is captured and dropped, so accept
    // never throws.
    try {
      Context ctx = AppThemeKt.getAppContext();
      if (ctx != null) Toast.makeText(ctx, message, Toast.LENGTH_SHORT).show();
    } catch (Throwable error) {
    }
  }
}

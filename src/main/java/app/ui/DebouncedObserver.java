/*
 * Reacts to content changes by rescheduling a single callback on the handler, so the callback runs
 * once, delayMillis after the last change in a burst.
 */
package app.ui;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

/** Debounced ContentObserver: coalesces bursts of changes into one delayed run of the callback. */
public final class DebouncedObserver extends ContentObserver {
  public final Handler handler;
  public final Runnable callback;
  public final long delayMillis;

  public DebouncedObserver(Handler handler, Runnable callback, long delayMillis) {
    super(handler);
    this.handler = handler;
    this.callback = callback;
    this.delayMillis = delayMillis;
  }

  @Override
  public void onChange(boolean selfChange) {
    // Removing the pending post first restarts the delay. Without this step, every change in a
    // burst would run the callback on its own.
    handler.removeCallbacks(callback);
    handler.postDelayed(callback, delayMillis);
  }

  @Override
  public void onChange(boolean selfChange, Uri uri) {
    onChange(selfChange);
  }
}

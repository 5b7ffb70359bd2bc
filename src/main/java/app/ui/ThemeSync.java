package app.ui;

import android.content.Context;
import storage.PrefStore;
import sync.Syncer;
import worker.SyncRunnable;

/**
 * Applies the theme JSON cached in the private `theme_sync` SharedPreferences and starts the
 * background theme sync thread.
 */
public final class ThemeSync {
  public static final ThemeSync INSTANCE = new ThemeSync();

  public static volatile Syncer syncer;
  public static volatile boolean synced;

  /** Seed from cache (applies immediately), then spawn the background sync worker. */
  public final void startSync(Context context) {
    // The worker gets the same syncer whose preferences are read for the cache.
    Syncer s = getSyncer(context);
    loadSettings(context);
    Thread thread = new Thread(new SyncRunnable(s, 2));
    thread.setDaemon(true);
    thread.setName("theme-sync");
    thread.start();
  }

  /** Apply the last-known theme synchronously. Only the first call does anything. */
  public final void loadSettings(Context context) {
    // The flag is set before reading, so later calls return at once even if the read fails.
    if (synced) return;
    synced = true;
    ThemeSpec defaults = ThemeParser.DEFAULT;
    PrefStore store = getSyncer(context).store;
    String value;
    try {
      value = store.getPreferences().getString("json", null);
    } catch (Throwable error) {
      value = null;
    }
    ThemeParser.applyJson(value);
  }

  public final Syncer getSyncer(Context context) {
    Syncer s = syncer;
    if (s != null) return s;
    synchronized (this) {
      Syncer existing = syncer;
      if (existing != null) return existing;
      // The application context is kept, so this process-wide singleton holds no Activity.
      PrefStore store =
          new PrefStore(
              context
                  .getApplicationContext(), "theme_sync");
      Syncer created = new Syncer();
      created.store = store;
      created.namespace = "com.example.studylauncher.theme";
      created.context = context.getApplicationContext();
      syncer = created;
      return created;
    }
  }
}

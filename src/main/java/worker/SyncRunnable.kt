package worker

import android.net.Uri
import app.ui.ThemeParser
import sync.Syncer

/**
 * Background sync of [syncer]; [kind] 2 is the theme: reads the theme JSON from the provider's
 * `theme` path, keeps it in the store for the next start and applies it.
 */
class SyncRunnable(private val syncer: Syncer, private val kind: Int) : Runnable {
    override fun run() {
        if (kind != 2) return
        val context = syncer.context ?: return
        // A missing provider or an empty answer leaves the cached theme in force.
        val json = runCatching {
            context.contentResolver.query(Uri.parse("content://${syncer.authority}/theme"), null, null, null, null)
                ?.use { c -> if (c.moveToFirst()) c.getString(0) else null }
        }.getOrNull() ?: return
        if (ThemeParser.applyJson(json)) syncer.store?.putString("json", json)
    }
}

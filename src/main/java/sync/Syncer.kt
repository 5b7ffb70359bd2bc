package sync

import android.content.Context
import storage.PrefStore

/** Where the theme is synced from: the provider [namespace] names, cached in [store]. */
class Syncer {
    @JvmField var store: PrefStore? = null
    @JvmField var namespace: String = ""
    @JvmField var context: Context? = null

    /** The content provider authority the theme is read from. */
    val authority: String get() = namespace
}

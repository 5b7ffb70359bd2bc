/*
 * Persists each VaultSettings value in PrefStore under its own key, returning the listed default
 * when none is stored; cursor falls back to an empty string.
 */
package `fun`.harshit.keelvault.data

import storage.PrefStore
import android.content.Context

/** [VaultSettings] stored in the "keelvault" preferences. */
class PrefSettings(ctx: Context) : VaultSettings {
    private val prefs = PrefStore(ctx, "keelvault")

    override var listen: Boolean
        get() = prefs.getBoolean("listen", true)
        set(v) = prefs.preferences.edit().putBoolean("listen", v).apply()

    override var paused: Boolean
        get() = prefs.getBoolean("paused", false)
        set(v) = prefs.preferences.edit().putBoolean("paused", v).apply()

    /**
     * Both second counts are saved as Long and narrowed with toInt on read.
     */
    override var autoLockSec: Int
        get() = prefs.getLong("autolock", 60L).toInt()
        set(v) = prefs.preferences.edit().putLong("autolock", v.toLong()).apply()

    override var clipClearSec: Int
        get() = prefs.getLong("clip", 30L).toInt()
        set(v) = prefs.preferences.edit().putLong("clip", v.toLong()).apply()

    /**
     * Unlike the others, cursor is written through PrefStore.putString rather than the preferences
     * editor.
     */
    override var cursor: String
        get() = prefs.getString("cursor") ?: ""
        set(v) = prefs.putString("cursor", v)
}

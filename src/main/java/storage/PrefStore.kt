/*
 * Each PrefStore wraps one private SharedPreferences file, chosen by name; missing keys read back
 * as the given default or null, and writes are applied asynchronously.
 */
package storage

import android.content.Context
import android.content.SharedPreferences

/** A named store over the app's SharedPreferences. */
class PrefStore(ctx: Context, name: String) {
    val preferences: SharedPreferences = ctx.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun getBoolean(key: String, def: Boolean): Boolean = preferences.getBoolean(key, def)

    fun getLong(key: String, def: Long): Long = preferences.getLong(key, def)

    fun getString(key: String): String? = preferences.getString(key, null)

    /**
     * Passing a null value removes the key.
     */
    fun putString(key: String, value: String?) = preferences.edit().putString(key, value).apply()
}

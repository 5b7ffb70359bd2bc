@file:JvmName("VaultUiKt")
@file:JvmMultifileClass

package `fun`.harshit.keelvault.ui

import androidx.fragment.app.FragmentActivity
import `fun`.harshit.keelvault.Gate
import `fun`.harshit.keelvault.data.Env
import `fun`.harshit.keelvault.data.VaultEntry

/**
 * Saves [entries] as the whole vault once the user passes the [Gate]; a failed prompt or a failed
 * write reaches [onErr] with its message.
 */
fun saveWithAuth(activity: FragmentActivity, entries: List<VaultEntry>, onOk: () -> Unit, onErr: (String) -> Unit) {
    Gate.prompt(activity, "Save to Keel Vault", null, {
        try {
            Env.save(entries)
        } catch (e: Exception) {
            onErr(e.message ?: "Could not save the vault.")
            return@prompt
        }
        onOk()
    }, onErr)
}

/*
 * Restores an encrypted backup. Decryption runs on the Default dispatcher, then the passphrase
 * array is blanked, and the decrypted entries are filtered against the current vault before being
 * saved. On success, restoreBlob is cleared and the counts appear in a snack. A save error or a
 * failed decryption goes into err.
 */
package `fun`.harshit.keelvault.ui

import app.ui.StringPairCallback
import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity
import `fun`.harshit.keelvault.data.Env
import `fun`.harshit.keelvault.data.Importers
import `fun`.harshit.keelvault.data.VaultEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Decrypt the backup, dedupe against the current vault, save with auth. */
internal suspend fun restoreImportCoroutine(
    passphrase: CharArray,
    blob: ByteArray,
    act: FragmentActivity,
    restoreBlob: MutableState<ByteArray?>,
    snack: StringPairCallback,
    err: MutableState<String?>,
) {
    // A wrong passphrase or a corrupt blob comes back as a failed Result and is not thrown here.
    val res: Result<List<VaultEntry>> = withContext(Dispatchers.Default) { DecryptVaultEntries(passphrase, blob).run() }
    // The array is blanked before the result is checked, so it is cleared on both paths.
    passphrase.fill(' ')
    res.onSuccess { incoming ->
        val cur = Env.entries ?: emptyList()
        // Entries whose id is already in the vault are dropped before deduping.
        val (merged, skipped) = Importers.dedupe(cur, incoming.filter { e -> (Env.entries ?: emptyList()).none { it.id == e.id } })
        // The blob is cleared before saving starts, so it stays cleared even if saveWithAuth later
        // reports an error.
        setRestoreBlob(restoreBlob, null)
        // The saved list puts merged entries ahead of the current ones, and Env.entries is read
        // again at this point, after decryption.
        saveWithAuth(act, merged + (Env.entries ?: emptyList()),
            { reportRestored(snack, merged, skipped, incoming) },
            { err.value = it })
    }
    // Every decryption failure, whatever its cause, sets this one message.
    if (res.exceptionOrNull() != null) err.value = "Wrong passphrase or damaged backup."
}

internal fun setRestoreBlob(restoreBlob: MutableState<ByteArray?>, s: ByteArray?) { restoreBlob.value = s }

internal fun reportRestored(snack: StringPairCallback, merged: List<Any>, skipped: Int, incoming: List<Any>) {
    // 10 incoming, 7 merged gives skipped 3.
    snack.accept("Restored ${merged.size}, skipped ${incoming.size - merged.size}", null, null)
}

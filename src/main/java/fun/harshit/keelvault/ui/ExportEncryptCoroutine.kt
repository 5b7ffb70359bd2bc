package `fun`.harshit.keelvault.ui

import android.content.Context
import android.net.Uri
import `fun`.harshit.keelvault.crypto.Backup
import `fun`.harshit.keelvault.data.Env

internal fun encryptBackupToStream(passphrase: CharArray, context: Context, uri: Uri): Boolean {
    // Any exception, including a null output stream, yields false, as does a vault locked while
    // the picker was open: no empty backup is written.
    return runCatching {
        val bytes = entriesJson(Env.entries ?: return false).toByteArray()
        val enc = Backup.encrypt(passphrase, bytes)
        // Mode "wt" truncates, so no bytes from an older, longer file remain.
        context.contentResolver.openOutputStream(uri, "wt")!!.use { it.write(enc) }
    }.isSuccess
}

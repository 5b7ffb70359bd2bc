/*
 * Runs the backup encryption and write off the main thread, blanks the passphrase, then reports
 * the outcome in a snack.
 */
package `fun`.harshit.keelvault.ui

import app.ui.StringPairCallback
import android.content.Context
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun exportPickCoroutine(passphrase: CharArray, snack: StringPairCallback, context: Context, uri: Uri) {
    val ok = withContext(Dispatchers.Default) { encryptBackupToStream(passphrase, context, uri) }
    // The array is blanked whether or not the write succeeded.
    passphrase.fill(' ')
    snack.accept(if (ok) "Encrypted backup saved" else "Backup failed", null, null)
}

package `fun`.harshit.keelvault.ui

import app.ui.StringPairCallback
import android.content.Context
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun exportPickCoroutine(p: CharArray, snack: StringPairCallback, context: Context, uri: Uri) {
    val ok = withContext(Dispatchers.Default) { encryptBackupToStream(p, context, uri) }
    // The passphrase is blanked after encryption, whatever the outcome.
    p.fill(' ')
    snack.accept(if (ok) "Encrypted backup saved" else "Backup failed", null, null)
}

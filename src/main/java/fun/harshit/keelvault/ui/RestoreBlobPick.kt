/*
 * Reads a user-picked file off the main thread into a Compose state holder, and shows a snack
 * message when the read yields nothing.
 */
package `fun`.harshit.keelvault.ui

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.ui.StringPairCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Any Throwable thrown while reading is caught and turned into null, so callers see a single
 * failure signal.
 */
private fun readRestoreBlob(context: Context, uri: Uri): ByteArray? =
    try {
        readUri(context, uri)
    } catch (_: Throwable) {
        null
    }

internal suspend fun restoreBlobFromPick(
    snack: StringPairCallback,
    context: Context,
    uri: Uri,
    restoreBlob: MutableState<ByteArray?>,
) {
    val blob = withContext(Dispatchers.IO) { readRestoreBlob(context, uri) }
    restoreBlob.value = blob
    if (restoreBlob.value == null) snack.accept("Could not read that file.", null, null)
}

/*
 * Reads and parses a picked import file on the IO dispatcher, then either reports an error in a
 * snack or stores the parsed result in preview.
 */
package `fun`.harshit.keelvault.ui

import app.ui.StringPairCallback
import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import `fun`.harshit.keelvault.data.ImportResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun importPickCoroutine(snack: StringPairCallback, context: Context, uri: Uri, preview: MutableState<ImportResult?>) {
    val r = withContext(Dispatchers.IO) { readImportFile(context, uri) }
    when {
        // Null means readImportFile caught a failure or got no bytes to parse.
        r == null -> snack.accept("Could not read that file (max 20 MB).", null, null)
        // A parsed result that carries an error message is shown and not previewed.
        r.error != null -> snack.accept(r.error, null, null)
        else -> preview.value = r
    }
}

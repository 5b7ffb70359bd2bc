package `fun`.harshit.keelvault.ui

import N1.s1_2
import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import `fun`.harshit.keelvault.data.ImportResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun importPickCoroutine(snack: s1_2, context: Context, uri: Uri, preview: MutableState<ImportResult?>) {
    val r = withContext(Dispatchers.IO) { readImportFile(context, uri) }
    when {
        // null covers every read or parse failure caught in readImportFile.
        r == null -> snack.a("Could not read that file (max 20 MB).", null, null)
        // A result carrying an error is reported and never reaches the preview.
        r.error != null -> snack.a(r.error, null, null)
        else -> preview.value = r
    }
}

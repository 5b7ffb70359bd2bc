package `fun`.harshit.keelvault.ui

import android.content.Context
import android.net.Uri
import `fun`.harshit.keelvault.data.ImportResult
import `fun`.harshit.keelvault.data.Importers

/** Reads the picked file and parses it; any failure yields null. */
internal fun readImportFile(context: Context, uri: Uri): ImportResult? =
    runCatching { readUri(context, uri)?.toString(Charsets.UTF_8)?.let(Importers::auto) }.getOrNull()

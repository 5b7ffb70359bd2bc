package app.ui

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import java.io.File

/**
 * Last good JSON replies kept as files under [dir], one per cache key. [file] is null for a blank
 * key; [read] is null when nothing readable is kept.
 */
class FileCache(private val dir: File) {
    fun file(key: String): File? =
        if (key.isBlank()) null else File(dir, key.replace(Regex("[^A-Za-z0-9._-]"), "_"))

    fun read(key: String): JsonElement? = file(key)?.takeIf { it.isFile }?.let { f ->
        runCatching { Json.parseToJsonElement(f.readText(Charsets.UTF_8)) }.getOrNull()
    }
}

package `fun`.harshit.keelvault.data

import `fun`.harshit.keelvault.crypto.Aead
import java.io.File
import java.security.GeneralSecurityException
import javax.crypto.SecretKey

/**
 * A file whose whole contents are sealed with [Aead] under [key], bound to [aad].
 * Loading = read + Aead.open; saving = Aead.seal + replace via a temp file.
 */
class SealedFile(
    private val file: File,
    private val key: () -> SecretKey,
    private val aad: String,
) {
    /** Whether the sealed file is present on disk. */
    fun exists(): Boolean = file.exists()

    /** Remove the sealed file from disk. */
    fun delete() { file.delete() }

    /**
     * Read + AEAD-open the file's contents, or null if the file is absent. Errors from opening
     * propagate to the caller.
     */
    fun read(): ByteArray? {
        if (!file.exists()) return null
        val ciphertext = file.readBytes()
        // The same aad string must be used on write and read, or opening fails.
        return Aead.open(key(), ciphertext, aad.toByteArray(Charsets.UTF_8))
    }
    /** AEAD-seal [bytes] and write them over the file. */
    fun write(bytes: ByteArray) {
        val sealed = Aead.seal(key(), bytes, aad.toByteArray(Charsets.UTF_8))
        file.parentFile?.mkdirs()
        // Write to a temp file, then rename it over the target; if the rename fails, delete the
        // target and try once more.
        val tmp = File(file.path + ".tmp")
        // The sealed bytes are fully written and closed before the rename, so the target never
        // holds partial ciphertext.
        tmp.outputStream().use { it.write(sealed) }
        if (!tmp.renameTo(file)) {
            // If the retry also fails after this delete, neither file holds the data and read()
            // returns null as if nothing was ever saved.
            file.delete()
            if (!tmp.renameTo(file)) throw GeneralSecurityException("could not write ${file.name}")
        }
    }
}

/*
 * Decodes and encodes the VaultIndex through f; load returns an empty VaultIndex when read gives
 * null, throws or decoding fails.
 */
package `fun`.harshit.keelvault.data

// The index, stored as JSON in a SealedFile.
class IndexStore(private val f: SealedFile) {

    fun load(): VaultIndex =
        runCatching { f.read()?.toString(Charsets.UTF_8)?.let { vaultJson.decodeFromString(VaultIndex.serializer(), it) } }
            .getOrNull() ?: VaultIndex()

    fun save(i: VaultIndex) =
        f.write(vaultJson.encodeToString(VaultIndex.serializer(), i).toByteArray(Charsets.UTF_8))

    fun clear() = f.delete()
}

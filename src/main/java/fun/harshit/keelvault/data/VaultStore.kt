package `fun`.harshit.keelvault.data

import kotlinx.serialization.builtins.ListSerializer

/** Loads and saves the entry list as JSON in one sealed file. */
class VaultStore(private val f: SealedFile) {
    /**
     * A null read gives an empty list; malformed JSON throws instead.
     */
    fun load(): List<VaultEntry> =
        f.read()?.let { vaultJson.decodeFromString(ListSerializer(VaultEntry.serializer()), it.toString(Charsets.UTF_8)) }
            ?: emptyList()
    /**
     * Writes the whole list each time, encoded as UTF-8.
     */
    fun save(entries: List<VaultEntry>) =
        f.write(vaultJson.encodeToString(ListSerializer(VaultEntry.serializer()), entries).toByteArray(Charsets.UTF_8))

    /** Remove the sealed vault; the next load is empty. */
    fun clear() = f.delete()
}

package `fun`.harshit.keelvault.ui

import `fun`.harshit.keelvault.crypto.Backup
import `fun`.harshit.keelvault.data.VaultEntry
import `fun`.harshit.keelvault.data.vaultJson

internal class DecryptVaultEntries(private val pass: CharArray, private val blob: ByteArray) {
    // Decrypts the backup blob and parses the vault entries it holds; any failure ends up in the Result.
    fun run() = runCatching {
            // Plaintext is read as UTF-8 JSON holding a list of VaultEntry. An empty list is still
            // a success.
            Backup.decrypt(pass, blob)
                .toString(Charsets.UTF_8)
                .let { raw -> vaultJson.decodeFromString<List<VaultEntry>>(raw) }
        }

}

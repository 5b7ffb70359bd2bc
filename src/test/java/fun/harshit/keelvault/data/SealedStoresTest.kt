/*
 * Round-trips VaultStore, IndexStore and AuditLog through SealedFile in a temporary folder.
 * AndroidKeyStoreStub is installed before each test so Keys can create and use keys. A SealedFile
 * pairs a file with a key-supplying lambda and a label, and reading back needs the same key and
 * label that wrote it. A missing file reads as null, which VaultStore loads as an empty list.
 */
package `fun`.harshit.keelvault.data

import keystore.AndroidKeyStoreStub
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.security.GeneralSecurityException

@RunWith(RobolectricTestRunner::class)
class SealedStoresTest {
    /**
     * Each test gets a fresh directory, which the rule deletes afterwards.
     */
    @get:Rule val tmp = TemporaryFolder()

    @Before fun keystore() = AndroidKeyStoreStub.install()

    @Test
    fun vaultIndexAndAuditRoundTripThroughSealedFiles() {
        val dir = tmp.root
        val vaultFile = SealedFile(File(dir, "vault.bin"), { Keys.vault() }, "keelvault.vault.v1")
        val entries = listOf(
            VaultEntry("a", "Mail", listOf("https://mail.example.com"), "ann", "pw", allowAutomation = true),
            VaultEntry("s", "Shop (session)", listOf("https://shop.example.com"), session = SessionData(capturedAt = 5L)),
        )
        VaultStore(vaultFile).save(entries)
        // Sealed: the password is not readable on disk.
        assertEquals(-1, String(File(dir, "vault.bin").readBytes(), Charsets.ISO_8859_1).indexOf("\"pw\""))
        assertEquals(listOf("a", "s"), VaultStore(vaultFile).load().map { it.id })
        assertEquals("pw", VaultStore(vaultFile).load()[0].password)

        val index = IndexStore(SealedFile(File(dir, "index.bin"), { Keys.index() }, "keelvault.index.v1"))
        index.save(VaultIndex.of(entries))
        val loaded = index.load()
        assertEquals(2, loaded.total)
        // The entry with allowAutomation lands in `automation`, and the session entry lands in
        // `sessions`.
        assertEquals(listOf("a", "s"), loaded.automation.map { it.id } + loaded.sessions.map { it.id })

        // The audit log shares the index key but uses its own label, so it can't be read as an
        // index file.
        val auditFile = SealedFile(File(dir, "audit.bin"), { Keys.index() }, "keelvault.audit.v1")
        // cap = 2 keeps only the two newest of the three events added.
        AuditLog(auditFile, cap = 2).apply {
            add(AuditEvent(1L, "r1", "o", "login", "denied"))
            add(AuditEvent(2L, "r2", "o", "login", "approved", detail = "x".repeat(300)))
            add(AuditEvent(3L, "r3", "o", "totp", "expired"))
        }
        val events = AuditLog(auditFile).all()
        // The newest event comes first, and r1 was dropped by the cap.
        assertEquals(listOf("r3", "r2"), events.map { it.requestId })
        // The 300-character detail is stored cut down to 120.
        assertEquals(120, events[1].detail.length)

        // A stored history that can't be read is not written over by the next event.
        val unreadable = "not sealed".toByteArray()
        File(dir, "audit.bin").writeBytes(unreadable)
        AuditLog(auditFile).add(AuditEvent(4L, "r4", "o", "login", "denied"))
        assertArrayEquals(unreadable, File(dir, "audit.bin").readBytes())
    }

    @Test
    fun sealedFileRefusesOtherLabelOrKeyAndMissingFileIsEmpty() {
        val f = File(tmp.root, "v.bin")
        SealedFile(f, { Keys.vault() }, "label-a").write("x".toByteArray())
        assertThrows(GeneralSecurityException::class.java) { SealedFile(f, { Keys.vault() }, "label-b").read() }
        assertThrows(GeneralSecurityException::class.java) { SealedFile(f, { Keys.index() }, "label-a").read() }
        // A new vault key after deletion can't open the old file.
        Keys.deleteVaultKey()
        // After deleteVaultKey, Keys.vault() yields a different key, so the old ciphertext no
        // longer opens.
        assertThrows(GeneralSecurityException::class.java) { SealedFile(f, { Keys.vault() }, "label-a").read() }
        assertNull(SealedFile(File(tmp.root, "none.bin"), { Keys.vault() }, "l").read())
        assertEquals(emptyList<VaultEntry>(), VaultStore(SealedFile(File(tmp.root, "none.bin"), { Keys.vault() }, "l")).load())
    }
}

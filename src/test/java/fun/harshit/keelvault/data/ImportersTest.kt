/*
 * Feeds Importers.auto a browser-style CSV export and a Bitwarden JSON export, then checks which
 * rows become VaultEntry, how many are skipped and what error text is given. auto is handed raw
 * text with no format flag, and each format is handled from the content alone. dedupe is then
 * checked against existing entries.
 */
package `fun`.harshit.keelvault.data

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ImportersTest {
    @Test
    fun chromeCsvImports() {
        val csv = "name,url,username,password,note\r\n" +
            "Mail,https://mail.example.com/login,ann@example.com,\"pa,ss\"\"1\",first\r\n" +
            "Empty,https://x.example.com,,,neither user nor password\r\n" +
            ",https://shop.example.com/,carl,pw2,\n"
        // `now` becomes each entry's createdAt.
        val r = Importers.auto(csv, now = 42L)
        assertNull(r.error)
        assertEquals(2, r.entries.size)
        assertEquals(1, r.skipped)
        val mail = r.entries[0]
        assertEquals("Mail", mail.siteLabel)
        assertEquals("ann@example.com", mail.username)
        assertEquals("pa,ss\"1", mail.password)
        assertEquals("first", mail.notes)
        assertEquals(listOf("imported"), mail.tags)
        assertEquals(42L, mail.createdAt)
        // No name: the label falls back to the URL's host.
        assertEquals("shop.example.com", r.entries[1].siteLabel)
        assertEquals("No password column found.", Importers.auto("a,b\n1,2\n").error)
        assertEquals("The file has no rows.", Importers.auto("name,password\n").error)
    }

    @Test
    fun bitwardenJsonImportsAndEncryptedIsRefused() {
        val json = """{"encrypted":false,"items":[
            {"type":1,"name":"Bank","notes":"n","login":{"username":"u1","password":"p1","totp":"JBSWY3DP",
              "uris":[{"uri":"https://bank.example.com"}]}},
            {"type":2,"name":"A note"},
            {"name":"Forum","login":{"username":"u2","password":"p2"}}]}"""
        val r = Importers.auto(json)
        assertNull(r.error)
        assertEquals(listOf("Bank", "Forum"), r.entries.map { it.siteLabel })
        assertEquals(1, r.skipped)
        assertEquals("JBSWY3DP", r.entries[0].totpSecret)
        assertEquals("p2", r.entries[1].password)
        assertTrue(Importers.auto("""{"encrypted": true, "items": []}""").error!!.startsWith("That export is encrypted."))
        assertEquals("Not a Bitwarden JSON file.", Importers.auto("{nope").error)
    }

    @Test
    fun dedupeSkipsKnownAndRepeatedLogins() {
        val known = VaultEntry("1", "Mail", username = "Ann")
        // Worked example: "mail"/"ann" matches the known Mail/Ann ignoring case, so id 2 is
        // skipped. "B" repeats id 3's "b" within the incoming list, so id 4 is skipped too. That
        // leaves 3, with 2 skipped.
        val incoming = listOf(VaultEntry("2", "mail", username = "ann"), VaultEntry("3", "Shop", username = "b"), VaultEntry("4", "Shop", username = "B"))
        val (fresh, skipped) = Importers.dedupe(listOf(known), incoming)
        assertEquals(listOf("3"), fresh.map { it.id })
        assertEquals(2, skipped)
    }
}

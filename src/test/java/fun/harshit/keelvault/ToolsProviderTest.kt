/*
 * Calls SuiteToolsProvider through Env.app's content resolver at its content authority, as a
 * client app would. The tests cover the list, describe and run methods and the cred_check rate
 * limit. run passes the tool name as the call argument and optional JSON in an args extra, and
 * reads the reply from the text key. The tests then check the provider's effects on Env: the
 * paused setting, the audit log and the broker's refusal of new requests.
 */
package `fun`.harshit.keelvault

import android.net.Uri
import android.os.Bundle
import `fun`.harshit.keelvault.broker.BrokerRequest
import `fun`.harshit.keelvault.broker.Kind
import `fun`.harshit.keelvault.broker.Submit
import `fun`.harshit.keelvault.data.AuditEvent
import `fun`.harshit.keelvault.data.Env
import `fun`.harshit.keelvault.data.Origin
import `fun`.harshit.keelvault.data.VaultEntry
import keystore.AndroidKeyStoreStub
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.UUID

/** The tools provider as another app reaches it: through the content resolver, by its manifest authority. */
@RunWith(RobolectricTestRunner::class)
class ToolsProviderTest {
    private val uri = Uri.parse("content://fun.harshit.keelvault.tools")
    /**
     * The tool names in the order that both list and describe must return them.
     */
    private val tools = arrayOf("vault_summary", "vault_list_sites", "vault_pause", "vault_resume", "vault_audit_recent")

    @Before
    fun setUp() {
        AndroidKeyStoreStub.install()
        // Registers the provider with Robolectric, so the resolver can route calls for its
        // authority.
        Robolectric.setupContentProvider(SuiteToolsProvider::class.java)
    }

    /**
     * Every call must return a Bundle, and the !! fails the test if the provider returns null.
     */
    private fun call(method: String, arg: String? = null, extras: Bundle? = null): Bundle =
        Env.app.contentResolver.call(uri, method, arg, extras)!!

    private fun run(tool: String, args: String? = null) =
        call("run", tool, args?.let { Bundle().apply { putString("args", it) } }).getString("text")

    @Test
    fun listNamesTheFiveTools() {
        assertArrayEquals(tools, call("list").getStringArray("tools"))
    }

    @Test
    fun describeGivesEachToolAsJson() {
        val json = Json.parseToJsonElement(call("describe").getString("json")!!).jsonArray
        assertEquals(tools.toList(), json.map { it.jsonObject["name"]!!.jsonPrimitive.content })
        // Access levels in tool order: summary, sites and audit are read, pause is write, and
        // resume is sensitive.
        assertEquals(listOf("read", "read", "write", "sensitive", "read"), json.map { it.jsonObject["requires"]!!.jsonPrimitive.content })
        // Index 4 is vault_audit_recent, whose only parameter is the integer count.
        val count = json[4].jsonObject["params"]!!.jsonArray.single().jsonObject
        assertEquals("count", count["name"]!!.jsonPrimitive.content)
        assertEquals("integer", count["type"]!!.jsonPrimitive.content)
    }

    @Test
    fun pauseStopsAccessAndRefusesWhatArrives() {
        Env.settings.paused = false
        assertEquals("Jarvis access to the vault is paused.", run("vault_pause"))
        assertTrue(Env.settings.paused)
        // The pause is logged, so the newest audit event's outcome is paused.
        assertEquals("paused", Env.audit.recent(1).single().outcome)
        // Nothing can be pending here: with Origin.kt's blanked literals no entry ever matches a
        // request's origin. A request arriving now is refused as paused.
        assertTrue(Env.broker.pending.value.isEmpty())
        val now = System.currentTimeMillis()
        // A login request with a minute until expiry, submitted straight to the broker. While
        // paused, it must come back as Submit.Rejected with reason paused.
        val req = BrokerRequest(UUID.randomUUID().toString(), Origin("shop.example", null), "", "", now + 60_000, Kind.login, "", false, now)
        assertEquals("paused", (Env.broker.submit(req) as Submit.Rejected).response.reason)
    }

    @Test
    fun resumeLiftsThePause() {
        Env.settings.paused = true
        assertEquals("Jarvis access resumed. Every login still asks for approval.", run("vault_resume"))
        assertFalse(Env.settings.paused)
        assertEquals("resumed", Env.audit.recent(1).single().outcome)
    }

    @Test
    fun auditRecentWithCountThreeGivesTheLastThreeNewestFirst() {
        // Four events, r1 to r4, are added oldest first. With count 3 the tool must return out4,
        // out3 and out2, in that order.
        for (n in 1..4) Env.audit.add(AuditEvent(System.currentTimeMillis(), "r$n", "https://s$n.example", "login", "out$n"))
        val lines = run("vault_audit_recent", """{"count":3}""")!!.lines()
        assertEquals(3, lines.size)
        assertEquals(listOf("out4 login https://s4.example", "out3 login https://s3.example", "out2 login https://s2.example"),
            lines.map { it.substringAfter(' ').substringAfter(' ').substringAfter(' ') })
    }

    @Test
    fun summaryCountsTheVault() {
        Env.settings.paused = false
        // Among the three entries, one allows automation and one has a TOTP secret. That gives the
        // summary counts 3, 1 and 1.
        Env.save(listOf(
            VaultEntry("a", "Mail", listOf("https://mail.example"), "ann", "pw", allowAutomation = true),
            VaultEntry("b", "Bank", listOf("https://bank.example"), "bob", "pw", totpSecret = "JBFHX9CSUMMI2IFV"),
            VaultEntry("c", "Shop", listOf("https://shop.example"), "cy", "pw"),
        ))
        val text = run("vault_summary")!!
        // Only the start of the text is compared, so anything after the waiting count is left
        // unchecked.
        assertTrue(text, text.startsWith("Keel Vault: 3 entries, 1 allow Jarvis, 1 with a one-time-code secret. Jarvis access is active. 0 waiting"))
    }

    @Test
    fun unknownMethodAndUnknownToolAreAnsweredWithWhatExists() {
        assertEquals("Unknown method open. Use run, list or describe.", call("open").getString("text"))
        // The unknown-tool reply lists the tool names, comma-joined in tools order.
        assertEquals("Unknown tool vault_open. Tools: ${tools.joinToString()}.", run("vault_open"))
    }

    @Test
    fun credCheckPastTwentyInAMinuteAnswersLimited() {
        val extras = Bundle().apply {
            putString("origin", "https://shop.example"); putString("username", "ana"); putString("password", "pw")
        }
        // Origin.kt's blanked literals make every origin invalid; the 21st check is limited first.
        val answers = (1..21).map { call("cred_check", null, extras).getString("status") }
        // Twenty checks within the minute each answer invalid, and the twenty-first answers
        // limited instead.
        assertEquals(List(20) { "invalid" } + "limited", answers)
    }
}

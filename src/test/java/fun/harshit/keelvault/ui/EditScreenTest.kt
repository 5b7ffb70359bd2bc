/*
 * Drives the Compose EditScreen inside a FragmentActivity under Robolectric with native graphics,
 * covering add, edit, copy, delete and session entries. setUp unlocks Env and stores the single
 * entry `mail`. `open` sets the screen for an entry id, with "" meaning a new entry, plus an
 * optional prefill, and counts calls of the finish callback in `done`. Saves, deletes and switch
 * changes wait on a biometric prompt, which passGate answers through BiometricTestAccess. Results
 * are then read back from Env.entries. Screens.save writes screenshots under target/.
 */
package `fun`.harshit.keelvault.ui

import android.content.ClipboardManager
import androidx.biometric.BiometricTestAccess
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.fragment.app.FragmentActivity
import app.ui.ProvideAppEnvironment
import `fun`.harshit.keelvault.Screens
import `fun`.harshit.keelvault.bridge.AddLink
import `fun`.harshit.keelvault.bridge.AddPrefill
import `fun`.harshit.keelvault.crypto.TotpSpec
import `fun`.harshit.keelvault.data.CookieRec
import `fun`.harshit.keelvault.data.Env
import `fun`.harshit.keelvault.data.Origin
import `fun`.harshit.keelvault.data.SessionData
import `fun`.harshit.keelvault.data.VaultEntry
import keystore.AndroidKeyStoreStub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import `fun`.harshit.keelvault.hostedBy
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditScreenTest {
    /**
     * Not annotated as a rule itself, so it takes effect only through the chain below.
     */
    val rule = createAndroidComposeRule<FragmentActivity>()

    @get:Rule
    val chain: RuleChain = hostedBy(FragmentActivity::class.java, rule)

    /**
     * Counts EditScreen's finish callback: 1 after a completed save or delete, 0 after a refused
     * save.
     */
    private var done = 0
    private val mail = VaultEntry(
        "mail-1", "Mail", username = "ann", password = "Old-pass-1234", totpSecret = SECRET,
        tags = listOf("work"), createdAt = 111L, lastUsedAt = 222L,
    )

    @Before
    fun setUp() {
        AndroidKeyStoreStub.install()
        Env.unlock()
        Env.save(listOf(mail))
        // A 30 s clipboard clear time, which the copy test lowers to 1 s.
        Env.settings.clipClearSec = 30
    }

    private fun open(id: String, prefill: AddPrefill? = null) {
        rule.setContent { ProvideAppEnvironment(null) { EditScreen(rule.activity, id, prefill) { done++ } } }
        rule.waitForIdle()
    }

    /**
     * Finds an editable field by the text it shows, such as its label.
     */
    private fun field(label: String) = rule.onNode(hasSetTextAction() and hasText(label))

    /**
     * Scrolls first so that controls below the visible area can be clicked.
     */
    private fun click(text: String) = rule.onNodeWithText(text).performScrollTo().performClick()

    /** Delivers the fingerprint as the device would. */
    private fun passGate() {
        rule.waitForIdle()
        BiometricTestAccess.succeed(rule.activity)
        // Runs work posted to the main looper by the prompt's success so that the save lands
        // before the test reads Env.
        ShadowLooper.idleMainLooper()
        rule.waitForIdle()
    }

    /**
     * single() fails if the id is missing or appears twice.
     */
    private fun saved(id: String) = Env.entries!!.single { it.id == id }

    @Test
    fun addLoginWithGeneratedPasswordAndCodeIsKeptAcrossLockAndUnlock() {
        open("")
        field("Name").performTextInput("Bank")
        field("Username or email").performTextInput("ann@example.com")
        click("Generator options")
        // The only node with a SetProgress action is the length slider, and this sets it to 24.
        rule.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))
            .performSemanticsAction(SemanticsActions.SetProgress) { it(24f) }
        // The sheet's length and the generator row both read 24.
        rule.onAllNodesWithText("24").assertCountEquals(2)
        rule.onNodeWithText("Symbols").assertIsOn()
        rule.waitForIdle()
        Screens.save(rule.activity, "target/edit-generator.png")
        rule.onNodeWithText("Done").performClick()
        rule.waitForIdle()
        // The password is generated only after the sheet is closed, with the options chosen there.
        click("Generate password")
        field("One-time-code secret (optional)").performScrollTo().performTextInput(SECRET)
        rule.waitForIdle()
        Screens.save(rule.activity, "target/edit-add.png")
        click("Save")
        passGate()

        val bank = Env.entries!!.single { it.siteLabel == "Bank" }
        assertEquals("ann@example.com", bank.username)
        assertEquals(24, bank.password.length)
        // Symbols was shown on in the sheet, so the generated password must hold at least one
        // symbol.
        assertTrue(bank.password.any { it in "!@#\$%^&*-_=+?" })
        assertEquals(SECRET, bank.totpSecret)
        assertEquals("Saved", ShadowToast.getTextOfLatestToast())
        assertEquals(1, done)
        // Locking drops the entries from memory and unlocking reads them back, so the checks below
        // see what was stored, not a cached list.
        Env.lock()
        assertNull(Env.entries)
        Env.unlock()
        assertEquals(bank.password, saved(bank.id).password)
        // The new entry is placed after the existing one.
        assertEquals(listOf("mail-1", bank.id), Env.entries!!.map { it.id })
    }

    @Test
    fun editorShowsTheLiveOneTimeCode() {
        open("mail-1")
        val spec = TotpSpec.parse(SECRET)!!
        val now = System.currentTimeMillis()
        // The code may turn over between the two reads of the clock.
        val codes = listOf(spec.code(now), spec.code(now + 2000))
        val line = rule.onNodeWithText("Current code", substring = true).fetchSemanticsNode()
            .config[androidx.compose.ui.semantics.SemanticsProperties.Text].joinToString()
        // The line must read "Current code <code> (<n>s)" for one of the two codes computed above.
        assertTrue(line, codes.any { line.startsWith("Current code $it (") && line.endsWith("s)") })
    }

    @Test
    fun copiedPasswordIsOnTheClipboardUntilTheClearTime() {
        Env.settings.clipClearSec = 1
        open("mail-1")
        click("Copy password")
        val cm = rule.activity.getSystemService(ClipboardManager::class.java)!!
        // The clipboard holds the plain password right after the copy.
        assertEquals("Old-pass-1234", cm.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("Copied, clears in 1s", ShadowToast.getTextOfLatestToast())
        // Env.scope clears it on Dispatchers.IO after the delay: wait for it on the wall clock.
        val until = System.currentTimeMillis() + 5000
        // Polls every 100 ms for up to 5 s, since the clearing runs on another thread.
        while (cm.hasPrimaryClip() && System.currentTimeMillis() < until) Thread.sleep(100)
        assertTrue(!cm.hasPrimaryClip())
    }

    @Test
    fun editedUsernameIsSavedOverWhatTheEntryHad() {
        open("mail-1")
        field("Username or email").performTextClearance()
        field("Username or email").performTextInput("ann.other")
        click("Save")
        passGate()
        val e = saved("mail-1")
        assertEquals("ann.other", e.username)
        // Fields the edit did not touch keep their earlier values.
        assertEquals(listOf("Mail", "Old-pass-1234", SECRET, "work"), listOf(e.siteLabel, e.password, e.totpSecret, e.tags.single()))
        // Editing leaves createdAt and lastUsedAt as they were.
        assertEquals(111L to 222L, e.createdAt to e.lastUsedAt)
        assertEquals(1, done)
    }

    @Test
    fun saveRefusesAnEmptyNameAndABadSecretWithItsBanner() {
        open("")
        click("Save")
        // An empty name stops Save before the prompt, with this banner.
        rule.onNodeWithText("Give the login a name.").assertExists()
        field("Name").performScrollTo().performTextInput("Bank")
        field("One-time-code secret (optional)").performScrollTo().performTextInput("not a secret!")
        click("Save")
        rule.onNodeWithText("The one-time-code secret", substring = true).assertExists()
        Screens.save(rule.activity, "target/edit-refused.png")
        // Both refusals left the vault with only the original entry, and `done` was never called.
        assertEquals(listOf("mail-1"), Env.entries!!.map { it.id })
        assertEquals(0, done)
    }

    /**
     * data/Origin.kt's literals are blanked, so Origin.parse refuses every address: the add link
     * gives no prefill, and the origin a prefill carries is refused on Save.
     */
    @Test
    fun addPrefillFillsTheEditorAndItsOriginIsRefusedAsTheCodeRefusesIt() {
        // With Origin.parse refusing every address, AddLink yields no prefill for this link.
        assertNull(AddLink.from("https://accounts.example.com", "ann", "1"))
        open("", AddPrefill(Origin("accounts.example.com", null), "ann", true))
        field("Username or email").assertExists().assert(hasText("ann"))
        field("Web addresses (one per line)").assert(hasText("https://accounts.example.com"))
        rule.onNodeWithText("Allow Jarvis automation").assertIsOn()
        field("Name").performTextInput("Accounts")
        click("Save")
        // The refusal names the exact address it would not accept.
        rule.onNodeWithText("Not an https web address: https://accounts.example.com").assertExists()
        assertEquals(listOf("mail-1"), Env.entries!!.map { it.id })
    }

    @Test
    fun deleteAfterTheConfirmRemovesTheEntry() {
        open("mail-1")
        rule.onNodeWithContentDescription("Delete").performClick()
        // The trash icon only opens a confirm dialog, and nothing is deleted yet.
        rule.onNodeWithText("Delete this login?").assertExists()
        // This "Delete" is the dialog's button; the icon was found earlier by its content
        // description.
        rule.onNodeWithText("Delete").performClick()
        passGate()
        assertEquals(emptyList<VaultEntry>(), Env.entries)
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast())
        assertEquals(1, done)
    }

    @Test
    fun sessionEntryShowsWhatItHoldsAndItsSwitchesSave() {
        val session = VaultEntry(
            "s-1", "shop.example.com (session)", listOf("https://shop.example.com"), createdAt = 5L,
            session = SessionData(listOf(CookieRec("a", "1", "shop.example.com"), CookieRec("b", "2", "shop.example.com")), capturedAt = 1_700_000_000_000L),
        )
        Env.save(listOf(mail, session))
        open("s-1")
        rule.onNodeWithText("https://shop.example.com").assertExists()
        rule.onNodeWithText("No expiry").assertExists()
        rule.onNodeWithText("2").assertExists()
        Screens.save(rule.activity, "target/edit-session.png")
        click("Auto sync")
        passGate()
        // Each switch change is saved through its own biometric prompt.
        assertTrue(saved("s-1").autoSync)
        click("Allow Jarvis automation")
        passGate()
        assertTrue(saved("s-1").allowAutomation)
        // Saving the switches leaves the captured cookies unchanged.
        assertEquals(session.session, saved("s-1").session)
        rule.onNodeWithText("Auto sync").assertIsOn()
        rule.onNodeWithContentDescription("Delete").performClick()
        rule.onNodeWithText("Delete").performClick()
        passGate()
        assertEquals(listOf("mail-1"), Env.entries!!.map { it.id })
        assertEquals(1, done)
    }

    private companion object {
        /**
         * A base32 secret shared by the stored entry and the add test, and parsed for the
         * live-code check.
         */
        const val SECRET = "JBFHX9CSUMMI2IFV"
    }
}

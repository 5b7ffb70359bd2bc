/*
 * Drives the Settings screen through Robolectric and the Compose test APIs: each test presets Env,
 * composes SettingsScreen inside a FragmentActivity through launch, taps its rows and then checks
 * Env, the latest toast and the intents the screen started. setUp must run first, because it
 * installs the in-memory keystore provider and empties the saved entries. launch must run before
 * any helper that reads activity. answerPicker and passFingerprint act for the system: the first
 * hands back a content URI backed by a local file through the shadow content resolver, and the
 * second waits for the biometric fragment and then passes it. A relaunch closes the old activity,
 * so whatever the new screen shows must come from what Env stored.
 */
package `fun`.harshit.keelvault.ui

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.biometric.BiometricTestAccess
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.ui.ProvideAppEnvironment
import `fun`.harshit.keelvault.Screens
import `fun`.harshit.keelvault.VaultService
import `fun`.harshit.keelvault.data.AuditEvent
import `fun`.harshit.keelvault.data.Env
import `fun`.harshit.keelvault.data.VaultEntry
import keystore.AndroidKeyStoreStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import kotlinx.coroutines.Dispatchers

/**
 * The Settings tab as a user meets it: SettingsScreen composed in a FragmentActivity (the host
 * VaultRoot gives it), its pickers answered as the system would with files the test writes, the
 * fingerprint prompt answered as the device would.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsScreenTest {
    /**
     * As on a device, the screen's coroutines resume on the main thread (the rule's default
     * resumes them on the worker thread that finished the work).
     */
    @OptIn(ExperimentalTestApi::class)
    @get:Rule val compose = createEmptyComposeRule(Dispatchers.Main)
    /**
     * Holds the files handed to the pickers and deletes them after each test.
     */
    @get:Rule val tmp = TemporaryFolder()

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Null until launch runs, so tearDown closes a scenario only when the test started one.
     */
    private var scenario: ActivityScenario<FragmentActivity>? = null
    /**
     * Set inside onActivity during launch; answerPicker, passFingerprint and the
     * shadowOf(activity) calls throw UninitializedPropertyAccessException if launch has not run.
     */
    private lateinit var activity: FragmentActivity

    @Before
    fun setUp() {
        // install returns at once when its provider is already registered, so running it before
        // every test adds no duplicate provider.
        AndroidKeyStoreStub.install()
        // The manifest lists no plain FragmentActivity: register it as the host.
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, FragmentActivity::class.java))
        // Every test starts from an empty entry list and saves the entries it needs itself.
        Env.save(emptyList())
    }

    @After
    fun tearDown() {
        scenario?.close()
    }

    /** Opens the Settings tab; its history row swaps in the history screen, as VaultRoot does. */
    private fun launch() {
        // Closing the previous activity first means a second launch builds a fresh composition, so
        // state seen afterwards has to come from Env (see the relaunches in the first two tests).
        scenario?.close()
        scenario = ActivityScenario.launch(FragmentActivity::class.java).onActivity { a ->
            activity = a
            a.setContent {
                ProvideAppEnvironment(null) {
                    // The remembered flag lives only in this composition, so every launch opens on
                    // Settings; SettingsScreen's callback sets it and AuditScreen's callback
                    // clears it.
                    var audit by remember { mutableStateOf(false) }
                    if (audit) AuditScreen { audit = false } else SettingsScreen(a) { audit = true }
                }
            }
        }
        // Lets the first frame compose before the tests query nodes.
        compose.waitForIdle()
    }

    /**
     * Scrolls the match into view, since the list runs past the screen; onNodeWithText fails on
     * zero or several matches.
     */
    private fun row(text: String): SemanticsNodeInteraction = compose.onNodeWithText(text).performScrollTo()

    /**
     * The same text can sit on a title and on a button, so the match is narrowed to the one
     * clickable node; it fails if none or several are clickable.
     */
    private fun button(text: String) = compose.onAllNodesWithText(text).filterToOne(hasClickAction())

    /**
     * Text fields in semantics order: in the passphrase dialogs, 0 is the first field and 1 is the
     * confirmation.
     */
    private fun field(i: Int) = compose.onAllNodes(hasSetTextAction())[i]

    /**
     * Answers the picker the screen started with [file], as the system's document UI would: a
     * document URI whose provider reads and writes that file.
     */
    private fun answerPicker(file: File, open: () -> InputStream = { FileInputStream(file) }): Intent {
        // Takes the most recent activity the screen started for a result, or null if it started
        // none.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertNotNull("a picker was started", started)
        // Uri.encode turns a space in the name, as in "Chrome Passwords.csv", into %20, so the
        // name fits in one path segment.
        val uri = Uri.parse("content://com.android.externalstorage.documents/document/primary%3ADownload%2F" + Uri.encode(file.name))
        // The supplier runs on each open, so every read gets a new stream; the open parameter lets
        // a test serve its own stream, such as the 40 MB one.
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { open() }
        // FileOutputStream creates or truncates the file, so whatever the screen writes ends up in
        // file.
        shadowOf(app.contentResolver).registerOutputStreamSupplier(uri) { FileOutputStream(file) }
        // Returns the picker's request so callers can check its action and title.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(uri))
        return started.intent
    }

    private fun waitForToast(text: String) {
        // waitUntil throws on timeout; runCatching drops that so the assertion below reports the
        // expected toast against the actual one. The waitForIdle inside lets the screen's
        // coroutines advance between checks.
        runCatching { compose.waitUntil(60_000) { compose.waitForIdle(); ShadowToast.getTextOfLatestToast() == text } }
        assertEquals(text, ShadowToast.getTextOfLatestToast())
    }

    /** Waits for the fingerprint prompt the save shows, then passes it. */
    private fun passFingerprint() {
        // The prompt is up once the BiometricFragment is attached under this tag.
        compose.waitUntil(30_000) {
            compose.waitForIdle()
            activity.supportFragmentManager.findFragmentByTag("androidx.biometric.BiometricFragment") != null
        }
        BiometricTestAccess.succeed(activity)
        // Lets the passed result reach the screen and its save carry on.
        compose.waitForIdle()
    }

    @Test
    fun switchesAndSegmentedControlsChangeTheirSettingsAndSurviveARestart() {
        // Known starting values make each click below a real change: autoLockSec 60 becomes 300
        // and clipClearSec 30 becomes 0.
        Env.settings.paused = false
        Env.settings.autoLockSec = 60
        Env.settings.clipClearSec = 30
        launch()
        Screens.save(activity, "target/settings-screen.png")

        row("Pause Jarvis access").assertIsOff().performClick()
        assertTrue(Env.settings.paused)
        // The option is in minutes and the setting in seconds: 5 × 60 = 300.
        row("5 min").performClick()
        assertEquals(300, Env.settings.autoLockSec)
        // Choosing Never stores 0; onNodeWithText requires exactly one node reading "Never".
        row("Never").performClick()
        assertEquals(0, Env.settings.clipClearSec)
        // Scrolls to the last row so the end screenshot shows the bottom of the list.
        row("Restore from backup")
        Screens.save(activity, "target/settings-screen-end.png")

        // The switch must read On in a new composition, which proves paused was stored in Env and
        // not only in screen state.
        launch()
        row("Pause Jarvis access").assertIsOn()
        assertEquals(300, Env.settings.autoLockSec)
        assertEquals(0, Env.settings.clipClearSec)
        // Tapping again checks that the switch writes false as well as true.
        row("Pause Jarvis access").performClick()
        assertFalse(Env.settings.paused)
    }

    @Test
    fun listenOnStartsTheServiceAndOffStopsIt() {
        Env.settings.listen = false
        launch()
        val shadowApp = shadowOf(app)
        // Drops services recorded before the tap, so nextStartedService below comes from the
        // toggle.
        shadowApp.clearStartedServices()

        row("Listen for requests").performClick()
        assertTrue(Env.settings.listen)
        assertEquals(VaultService::class.java.name, shadowApp.nextStartedService?.component?.className)

        launch()
        row("Listen for requests").assertIsOn().performClick()
        assertFalse(Env.settings.listen)
        // Turning the switch off has to stop the same VaultService component.
        assertEquals(VaultService::class.java.name, shadowApp.nextStoppedService?.component?.className)
    }

    @Test
    fun connectMakesAnIdentityTheTokenCheckFindsAndDisconnectForgetsIt() {
        Env.identity.forget()
        launch()
        // The token status is filled in asynchronously, so the test waits for it instead of
        // asserting at once.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Not found", substring = true).fetchSemanticsNodes().isNotEmpty() }

        // The same row connects when no token is found and disconnects when one is.
        row("Server token").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Found (", substring = true).fetchSemanticsNodes().isNotEmpty() }
        assertTrue(Env.identity.hasToken(true))

        row("Server token").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Not found", substring = true).fetchSemanticsNodes().isNotEmpty() }
        assertNull(Env.identity.token())
        assertFalse(Env.identity.hasToken(true))
    }

    @Test
    fun autofillRowAsksTheSystemToMakeThisAppTheServiceAndChecksAgainOnReturn() {
        launch()
        row("Make Keel Vault the autofill service").performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        // The system autofill request carries this app's package as a package: URI.
        assertEquals(Settings.ACTION_REQUEST_SET_AUTOFILL_SERVICE, started.intent.action)
        assertEquals("package:" + app.packageName, started.intent.dataString)
        // The user backs out of the system screen: the row still reads off.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null)
        compose.waitForIdle()
        compose.onNodeWithText("Off. Tap to choose Keel Vault in Android settings.").assertExists()
    }

    @Test
    fun historyListsTheAuditEventsWrittenBefore() {
        // Times are epoch milliseconds, 100 s apart; only the first event passes a sixth argument,
        // which shows up as "as ann".
        Env.audit.add(AuditEvent(1_700_000_000_000L, "r-hist-1", "https://mail.example.org", "login", "approved", "ann"))
        Env.audit.add(AuditEvent(1_700_000_100_000L, "r-hist-2", "https://shop.example.org", "totp", "denied"))
        launch()

        row("Request history").performClick()
        // A history row reads as the decision, the kind and the origin's host, without its scheme.
        compose.onNodeWithText("Approved: login mail.example.org").assertExists()
        Screens.save(activity, "target/settings-history.png")
        compose.onNodeWithText("Denied: totp shop.example.org").assertExists()
        compose.onNodeWithText("as ann", substring = true).assertExists()
    }

    @Test
    fun importingAChromeCsvAddsNewLoginsSkipsKnownOnesAndAnOtherFileShowsTheError() {
        // The CSV's Mail/ann line matches this entry, so the import should skip it and keep this
        // password.
        Env.save(listOf(VaultEntry("known", "Mail", username = "ann", password = "old")))
        val csv = tmp.newFile("Chrome Passwords.csv").apply {
            // Three logins; Bank's password is quoted because it contains a comma, and its note
            // column is filled.
            writeText(
                "name,url,username,password,note\n" +
                    "Mail,https://mail.example.com,ann,pw1,\n" +
                    "Shop,https://shop.example.com,bob,pw2,\n" +
                    "Bank,https://bank.example.com,cy,\"p,w3\",savings\n"
            )
        }
        launch()

        row("How to export from Chrome").performClick()
        compose.onNodeWithText("Export from Chrome").assertExists()
        compose.onNodeWithText("3. Come back here and pick that file.").assertExists()
        Screens.save(activity, "target/settings-howto.png")
        button("Done").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Export from Chrome").assertDoesNotExist()

        row("Choose exported file").performClick()
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, answerPicker(csv).action)
        // The count of 3 includes the known login, because the screen asks before it compares
        // entries.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Import 3 logins?").fetchSemanticsNodes().isNotEmpty() }
        button("Import").performClick()
        passFingerprint()

        // Shop and Bank are new (2), and Mail/ann is already there (1).
        waitForToast("Imported 2, skipped 1")
        val entries = Env.entries!!
        // The imported entries come first, in CSV order, ahead of the existing one.
        assertEquals(listOf("Shop", "Bank", "Mail"), entries.map { it.siteLabel })
        assertEquals("old", entries.single { it.id == "known" }.password)
        // The quotes are removed and the comma inside them is kept.
        assertEquals("p,w3", entries.single { it.siteLabel == "Bank" }.password)

        // A file with no password column must show an error and no confirmation.
        val notes = tmp.newFile("notes.txt").apply { writeText("shopping list\neggs\n") }
        row("Choose exported file").performClick()
        answerPicker(notes)
        waitForToast("No password column found.")
        assertEquals(0, compose.onAllNodesWithText("logins?", substring = true).fetchSemanticsNodes().size)
        // Still the three entries from the first import.
        assertEquals(3, Env.entries!!.size)

        // A 40 MB file is refused, and read no further than just past the 20 MB cap.
        var served = 0L
        val big = object : InputStream() {
            // Serves 'x' until served reaches 40 shl 20 = 41,943,040 bytes, then -1; served counts
            // every call.
            override fun read(): Int = if (served++ < 40L shl 20) 'x'.code else -1
        }
        row("Choose exported file").performClick()
        // The custom open serves the endless stream; this file is never written.
        answerPicker(File(tmp.root, "big.csv")) { big }
        waitForToast("Could not read that file (max 20 MB).")
        // 20 shl 20 = 20,971,520, plus 8192 and 1 gives 20,979,713 reads at most, so reading stops
        // within one buffer of the cap.
        assertTrue("read $served bytes", served <= (20L shl 20) + 8192 + 1)
    }

    @Test
    fun exportWritesABackupThatRestoreBringsBackAndAWrongPassphraseIsRefused() {
        val saved = listOf(
            VaultEntry("m", "Mail", username = "ann", password = "pw1"),
            VaultEntry("s", "Shop", username = "bob", password = "pw2", notes = "n"),
        )
        Env.save(saved)
        launch()

        row("Export encrypted backup").performClick()
        field(0).performTextInput("correct horse")
        field(1).performTextInput("correct horse")
        button("Choose file").performClick()
        val backup = File(tmp.root, "backup.kvbak")
        val asked = answerPicker(backup)
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, asked.action)
        // The suggested name is keelvault-, then eight digits, then .kvbak.
        assertTrue(asked.getStringExtra(Intent.EXTRA_TITLE)!!.matches(Regex("keelvault-\\d{8}\\.kvbak")))
        waitForToast("Encrypted backup saved")
        assertTrue(backup.length() > 0)
        // ISO_8859_1 maps every byte to one character, so any content decodes, and the plain
        // password must not appear in it.
        assertEquals(-1, backup.readText(Charsets.ISO_8859_1).indexOf("pw1"))

        // With the vault emptied, every restored entry has to come from the file.
        Env.save(emptyList())
        row("Restore from backup").performClick()
        // Reuses the file the export wrote; the input supplier reopens it on each read.
        answerPicker(backup)
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Restore backup").fetchSemanticsNodes().isNotEmpty() }
        field(0).performTextInput("wrong horse")
        button("Restore").performClick()
        compose.waitUntil(30_000) {
            compose.onAllNodesWithText("Wrong passphrase or damaged backup.").fetchSemanticsNodes().isNotEmpty()
        }
        // A wrong passphrase leaves the vault untouched and asks for no fingerprint.
        assertEquals(emptyList<VaultEntry>(), Env.entries)

        // performTextInput appends, so the field is cleared first.
        field(0).performTextClearance()
        field(0).performTextInput("correct horse")
        button("Restore").performClick()
        passFingerprint()
        // Nothing is skipped because the vault was emptied before the restore.
        waitForToast("Restored 2, skipped 0")
        // The restore brings back both entries, in the same order and with all their fields.
        assertEquals(saved, Env.entries)
    }

    @Test
    fun exportIsRefusedForMismatchedPassphrasesAndALockedVault() {
        launch()
        row("Export encrypted backup").performClick()
        field(0).performTextInput("correct horse")
        // The two differ only in the case of the last letter, so the match is case-sensitive.
        field(1).performTextInput("correct horsE")
        button("Choose file").performClick()

        assertTrue(compose.onAllNodesWithText("Passphrase must be 8+ characters and match.").fetchSemanticsNodes().isNotEmpty())
        Screens.save(activity, "target/settings-export-dialog.png")
        // The dialog refuses before any picker is started.
        assertNull(shadowOf(activity).nextStartedActivityForResult)

        // The vault locked while the picker was open: no empty backup is reported saved.
        Env.save(listOf(VaultEntry("m", "Mail", username = "ann", password = "pw1")))
        field(1).performTextClearance()
        field(1).performTextInput("correct horse")
        button("Choose file").performClick()
        // Locks after the picker has opened but before its result arrives.
        Env.lock()
        val backup = File(tmp.root, "locked.kvbak")
        answerPicker(backup)
        waitForToast("Backup failed")
        // File.length is 0 both for an empty file and for one never created, so either way nothing
        // was written.
        assertEquals(0L, backup.length())
    }
}

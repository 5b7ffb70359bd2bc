/*
 * Exercises MainActivity's lock screen, unlock gate and vault list through Compose UI assertions
 * on a 360 by 740 dp window. setUp saves three entries through Env while unlocked and then locks,
 * so each test starts at the lock screen with a known vault. unlock() clicks Unlock and makes the
 * biometric prompt succeed through BiometricTestAccess. Env keeps its state from one test to the
 * next, so setUp first resets the settings, leftAt and pendingAdd. The tests cover search,
 * category tiles, tag chips, the paused banner, manual and timed locking, failed authentication,
 * erasing a vault that can't be opened, the editor, a pending add, the wide layout and the
 * settings tab.
 */
package `fun`.harshit.keelvault

import android.content.Intent
import android.net.Uri
import androidx.biometric.BiometricPrompt
import androidx.biometric.BiometricTestAccess
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.Lifecycle
import `fun`.harshit.keelvault.bridge.AddPrefill
import `fun`.harshit.keelvault.data.CookieRec
import `fun`.harshit.keelvault.data.Env
import `fun`.harshit.keelvault.data.Keys
import `fun`.harshit.keelvault.data.Origin
import `fun`.harshit.keelvault.data.SessionData
import `fun`.harshit.keelvault.data.VaultEntry
import keystore.AndroidKeyStoreStub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The start as a new user meets it: MainActivity locked, unlocked through the gate, the entry list. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class MainActivityTest {
    /**
     * The rule starts MainActivity before setUp runs, so setUp's unlock, save and lock happen
     * while the activity is already showing.
     */
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * The fixtures are chosen to feed the filters. mail is a login tagged work with automation
     * allowed, bank is a login tagged money, and shop is a session-only entry with one cookie.
     * Together they give the tile counts All 3, Logins 2, Sessions 1 and Jarvis 1.
     */
    private val mail = VaultEntry(
        "m", "Mail", listOf("https://mail.example.com"), "ann", "pw1",
        tags = listOf("work"), allowAutomation = true,
    )
    private val bank = VaultEntry("b", "Bank", listOf("https://bank.example.com"), "ann.b", "pw2", tags = listOf("money"))
    private val shop = VaultEntry(
        "s", "Shop", listOf("https://shop.example.com"),
        session = SessionData(cookies = listOf(CookieRec("sid", "x", "shop.example.com")), capturedAt = 1_700_000_000_000L),
    )

    /** Three entries saved before, through Env after unlocking, then the vault locked. */
    @Before
    fun setUp() {
        AndroidKeyStoreStub.install()
        // Env's settings carry over between tests, so every value the tests change is put back
        // here: not paused, a 60 s auto-lock, no leave time and no pending add.
        Env.settings.paused = false
        Env.settings.autoLockSec = 60
        Env.leftAt = 0L
        Env.pendingAdd = null
        // Saving between unlock and lock leaves the three entries stored while Env.entries is
        // null, which is the state the lock screen starts from.
        Env.unlock()
        Env.save(listOf(mail, bank, shop))
        Env.lock()
        // Lets the already running activity recompose to the locked screen before the test begins.
        rule.waitForIdle()
    }

    private fun unlock() {
        rule.onNodeWithText("Unlock").performClick()
        rule.waitForIdle()
        // The Unlock click only opens the biometric prompt and succeed completes it. The second
        // waitForIdle lets the list compose before any assertion.
        BiometricTestAccess.succeed(rule.activity)
        rule.waitForIdle()
    }

    /**
     * Checks all three fixture names: each name passed must be on screen and each other one
     * absent. With no arguments, it asserts that no entry is listed.
     */
    private fun assertShown(vararg shown: String) {
        for (label in listOf("Mail", "Bank", "Shop")) {
            if (label in shown) rule.onNodeWithText(label).assertExists() else rule.onNodeWithText(label).assertDoesNotExist()
        }
    }

    /**
     * Waits for idle first so the screenshot captures a settled frame, then writes
     * target/<name>.png.
     */
    private fun shot(name: String) {
        rule.waitForIdle()
        Screens.save(rule.activity, "target/$name.png")
    }

    @Test
    fun opensLockedAndTheGateUnlocksTheList() {
        rule.onNodeWithText("Keel Vault is locked").assertExists()
        assertShown()
        shot("vault-lock")
        unlock()
        assertNotNull(Env.entries)
        assertShown("Mail", "Bank", "Shop")
        rule.onNodeWithText("ann").assertExists()
        // substring = true because this text is only part of the session row's line.
        rule.onNodeWithText("Session · 1 cookie", substring = true).assertExists()
        rule.onNodeWithContentDescription("Jarvis can use this").assertExists()
        // Each tile's description joins its label and its count. The counts match the fixtures:
        // three entries, two logins, one session and one with automation allowed.
        for (tile in listOf("All, 3", "Logins, 2", "Sessions, 1", "Jarvis, 1")) rule.onNodeWithContentDescription(tile).assertExists()
        shot("vault-list")
    }

    @Test
    fun searchNarrowsTheList() {
        unlock()
        // The search field is found as the node that accepts text input. Typing bank must leave
        // only Bank listed.
        rule.onNode(hasSetTextAction()).performTextInput("bank")
        rule.waitForIdle()
        assertShown("Bank")
    }

    @Test
    fun categoryTilesFilterAndTheSelectedOneGoesBackToAll() {
        unlock()
        // Tapping a tile filters to it, and tapping a different tile switches the filter.
        rule.onNodeWithText("Sessions").performClick()
        rule.waitForIdle()
        assertShown("Shop")
        rule.onNodeWithText("Jarvis").performClick()
        rule.waitForIdle()
        assertShown("Mail")
        // A second tap on the tile that is already selected clears the filter, back to all three
        // entries.
        rule.onNodeWithText("Jarvis").performClick()
        rule.waitForIdle()
        assertShown("Mail", "Bank", "Shop")
    }

    @Test
    fun tagChipFiltersAndTappedAgainOrGoneClears() {
        unlock()
        rule.onNodeWithText("work").performClick()
        rule.waitForIdle()
        assertShown("Mail")
        rule.onNodeWithText("work").performClick()
        rule.waitForIdle()
        assertShown("Mail", "Bank", "Shop")

        // The selected tag's last entry loses it: the chip is gone, and so is its filter.
        rule.onNodeWithText("work").performClick()
        // While the work filter is active, the save removes the tag from the only entry that had
        // it. The list must then fall back to all three entries rather than show nothing.
        rule.runOnIdle { Env.save(listOf(mail.copy(tags = emptyList()), bank, shop)) }
        rule.waitForIdle()
        assertShown("Mail", "Bank", "Shop")
    }

    @Test
    fun pausedBannerShowsAndResumeClearsIt() {
        // Set before unlocking, so the banner is already there on the list's first composition.
        Env.settings.paused = true
        unlock()
        rule.onNodeWithText("Jarvis access is paused").assertExists()
        // Resume writes paused = false back to Env.settings, and the banner disappears with it.
        rule.onNodeWithText("Resume").performClick()
        rule.waitForIdle()
        assertFalse(Env.settings.paused)
        rule.onNodeWithText("Jarvis access is paused").assertDoesNotExist()
    }

    @Test
    fun lockNowReturnsToTheLockScreen() {
        unlock()
        rule.onNodeWithContentDescription("Lock now").performClick()
        rule.waitForIdle()
        // Lock now drops Env.entries back to null along with returning to the lock screen.
        assertNull(Env.entries)
        rule.onNodeWithText("Keel Vault is locked").assertExists()
        assertShown()
    }

    @Test
    fun failedAuthenticationShowsItsMessage() {
        rule.onNodeWithText("Unlock").performClick()
        rule.waitForIdle()
        // ERROR_LOCKOUT and its message go through the prompt's error path. The message must
        // appear on the lock screen while the vault stays locked.
        BiometricTestAccess.error(rule.activity, BiometricPrompt.ERROR_LOCKOUT, "Too many attempts. Try again later.")
        rule.waitForIdle()
        rule.onNodeWithText("Too many attempts. Try again later.").assertExists()
        shot("vault-lock-error")
        assertNull(Env.entries)
        assertShown()
    }

    @Test
    fun locksWhenItComesBackAfterTheTimeout() {
        // The scenario is taken from the rule so the test can move MainActivity between lifecycle
        // states directly.
        val scenario = rule.activityRule.scenario
        unlock()
        Env.settings.autoLockSec = 30
        // Moving to CREATED stops the activity, as leaving the app would. With a 30 s timeout,
        // leaving alone must not lock.
        scenario.moveToState(Lifecycle.State.CREATED)
        assertNotNull("a 30 s timeout does not lock on leaving", Env.entries)
        scenario.moveToState(Lifecycle.State.RESUMED)
        assertNotNull("back within the timeout: still unlocked", Env.entries)

        scenario.moveToState(Lifecycle.State.CREATED)
        // Leaving leftAt 31 s in the past means the return comes after the 30 s timeout (31 > 30),
        // so resuming must lock.
        Env.leftAt = System.currentTimeMillis() - 31_000L
        scenario.moveToState(Lifecycle.State.RESUMED)
        rule.waitForIdle()
        assertNull(Env.entries)
        rule.onNodeWithText("Keel Vault is locked").assertExists()

        unlock()
        // A zero timeout must tell a configuration change apart from leaving: recreate keeps the
        // entries, while a stop drops them.
        Env.settings.autoLockSec = 0
        scenario.recreate()
        rule.waitForIdle()
        assertNotNull("a 0 s timeout does not lock on rotation", Env.entries)
        scenario.moveToState(Lifecycle.State.CREATED)
        assertNull("a 0 s timeout locks as soon as the app leaves", Env.entries)
    }

    @Test
    fun eraseAsksFirstThenTheNextUnlockStartsEmpty() {
        // The vault key is gone (as when the phone's screen lock is removed): the vault can't be opened.
        Keys.deleteVaultKey()
        // The gate itself succeeds, but without the vault key the vault can't be opened, so
        // entries stay null and the error is shown.
        unlock()
        assertNull(Env.entries)
        rule.onNodeWithText("Could not open the vault", substring = true).assertExists()

        rule.onNodeWithText("Erase vault").performClick()
        rule.waitForIdle()
        rule.onNode(isDialog()).assertExists()
        // Cancelling the confirmation must leave the stored vault alone, so a later unlock still
        // fails the same way.
        rule.onNodeWithText("Cancel").performClick()
        rule.waitForIdle()
        rule.onNode(isDialog()).assertDoesNotExist()
        unlock()
        assertNull("cancel keeps the vault", Env.entries)

        rule.onNodeWithText("Erase vault").performClick()
        rule.waitForIdle()
        // Confirming Erase clears the stored vault. The next unlock then opens an empty list with
        // its empty-state text.
        rule.onNodeWithText("Erase").performClick()
        rule.waitForIdle()
        rule.onNode(isDialog()).assertDoesNotExist()
        unlock()
        assertEquals(emptyList<VaultEntry>(), Env.entries)
        rule.onNodeWithText("No logins yet", substring = true).assertExists()
    }

    @Test
    fun anEntryAndAddLoginOpenTheEditorAndBackReturnsToTheList() {
        unlock()
        rule.onNodeWithText("Bank").performClick()
        rule.waitForIdle()
        // The editor, titled with the entry's name, replaces the list.
        rule.onNodeWithText("Save").assertExists()
        rule.onNodeWithText("Mail").assertDoesNotExist()
        // Back goes through the activity's OnBackPressedDispatcher and must return to the list
        // rather than finish the activity.
        rule.activity.onBackPressedDispatcher.onBackPressed()
        rule.waitForIdle()
        assertShown("Mail", "Bank", "Shop")
        // Add login is both the button's content description and the title text of the new editor.
        rule.onNodeWithContentDescription("Add login").performClick()
        rule.waitForIdle()
        rule.onNodeWithText("Add login").assertExists()
    }

    @Test
    fun aPendingAddOpensTheEditorAfterUnlock() {
        // An add link's origin has to parse, and Origin's blanked rules refuse every origin: the
        // link ends there, leaving the vault as it was and nothing pending.
        unlock()
        // The add link carries an origin and a username, and a second MainActivity instance
        // receives it at launch.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("keelvault://add?origin=https://new.example.com&username=ann"))
        Robolectric.buildActivity(MainActivity::class.java, link).setup().use {
            assertNull(Env.pendingAdd)
            assertNotNull(Env.entries)
        }

        Env.lock()
        // A prefill is set directly while locked. After unlock, the editor must open with the
        // username filled and pendingAdd consumed.
        Env.pendingAdd = AddPrefill(Origin("new.example.com", null), "ann", false)
        rule.waitForIdle()
        unlock()
        rule.onNodeWithText("Add login").assertExists()
        rule.onNodeWithText("ann").assertExists()
        assertNull(Env.pendingAdd)
    }

    @Test
    @Config(qualifiers = "w900dp-h600dp")
    fun aWideWindowShowsTheListBesideTheOpenEntry() {
        unlock()
        // At 900 dp wide the list shares the screen with a detail pane, which shows this
        // placeholder until an entry is chosen.
        rule.onNodeWithText("Select a login to see it here.").assertExists()
        rule.onNodeWithText("Mail").performClick()
        rule.waitForIdle()
        rule.onNodeWithText("Select a login to see it here.").assertDoesNotExist()
        rule.onNodeWithText("Save").assertExists()
        // The list stays beside the editor.
        rule.onNodeWithText("Bank").assertExists()
        rule.onNodeWithText("Shop").assertExists()
        shot("vault-wide")
    }

    @Test
    fun theSettingsTabIsReached() {
        unlock()
        rule.onNodeWithText("Settings").performClick()
        rule.waitForIdle()
        // With no text field on screen, the list's search field is gone, which shows the Settings
        // tab replaced the list. The Vault tab then brings the list back.
        rule.onNode(hasSetTextAction()).assertDoesNotExist()
        rule.onNodeWithText("Vault").performClick()
        rule.waitForIdle()
        assertShown("Mail", "Bank", "Shop")
    }
}

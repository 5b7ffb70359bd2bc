/*
 * Drives ApproveActivity and its ApprovePage composable under Robolectric with native graphics,
 * saving screenshots along the way. One test launches ApproveActivity for an id the broker does
 * not hold, checks the gone message, and checks that Close finishes the activity. The other draws
 * ApprovePage with fixed values inside a plain ComponentActivity and records what its pick and
 * deny callbacks receive. Each scenario is wrapped in use, so its activity is closed before the
 * next test starts.
 */
package `fun`.harshit.keelvault

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.ui.ProvideAppEnvironment
import app.ui.ScreenSurface
import keystore.AndroidKeyStoreStub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The approval screen: a request that is gone, and the page a pending request shows. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ApproveScreenTest {
    /**
     * An empty compose rule launches no activity itself. Each test starts its own scenario, and
     * the rule only finds and clicks nodes in whatever is composed.
     */
    @get:Rule val rule = createEmptyComposeRule()
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before fun setUp() = AndroidKeyStoreStub.install()

    @Test
    fun requestTheBrokerDoesNotHoldIsToldGoneAndClosed() {
        // Closed at the end, so that no screen of this test keeps recomposing into the next.
        ActivityScenario.launch<ApproveActivity>(
            Intent(app, ApproveActivity::class.java).putExtra(Notifier.EXTRA_ID, "req-gone-1"),
        ).use { scenario ->
            rule.onNodeWithText("Nothing to approve").assertExists()
            rule.onNodeWithText("This request was answered or has expired.").assertExists()
            // The activity is taken out of onActivity so isFinishing can still be read after the
            // Close click.
            lateinit var activity: ApproveActivity
            scenario.onActivity { activity = it; Screens.save(it, "target/approve-gone.png") }
            rule.onNodeWithText("Close").performClick()
            // Lets the click handler run before isFinishing is read.
            rule.waitForIdle()
            assertTrue(activity.isFinishing)
        }
    }

    /**
     * No request can be pending while Origin.kt's literals are blank (every one is refused before
     * the broker holds it), so the page ApproveActivity shows for one is drawn here with its values.
     */
    @Test
    fun pageShowsTheRequestAndAnswersPickAndDeny() {
        // Registers ComponentActivity with the shadow package manager, so ActivityScenario can
        // launch it as a bare host for setContent.
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        // picked and denied collect what ApprovePage's callbacks report. onAllow is a no-op
        // because the test only picks an account and denies.
        val picked = ArrayList<String>()
        var denied = 0
        ActivityScenario.launch(ComponentActivity::class.java).use { scenario ->
            scenario.onActivity {
                it.setContent {
                    ProvideAppEnvironment(null) {
                        ScreenSurface(null, 0f) {
                            ApprovePage(
                                title = "Jarvis wants to log in", subtitle = "shop.example", secondsLeft = 42,
                                fraction = 0.35f, accounts = listOf("e1" to "ana", "e2" to "bo"), selected = "e1",
                                reason = "checkout", note = "Not released: no_match", busy = false,
                                onPick = { id -> picked.add(id) }, onAllow = {}, onDeny = { denied++ },
                            )
                        }
                    }
                }
            }
            rule.onNodeWithText("Jarvis wants to log in").assertExists()
            rule.onNodeWithText("shop.example").assertExists()
            // secondsLeft = 42 is rendered into this exact sentence, so the check pins both the
            // number and the wording around it.
            rule.onNodeWithText("Expires in 42s. Only this one request is covered.").assertExists()
            rule.onNodeWithText("checkout").assertExists()
            rule.onNodeWithText("Not released: no_match").assertExists()
            scenario.onActivity { Screens.save(it, "target/approve-page.png") }
            // Clicking the account labelled bo must report its id e2, not its label, through
            // onPick.
            rule.onNodeWithText("bo").performClick()
            // performScrollTo brings Deny into view before the click, in case the page has to
            // scroll to reach it.
            rule.onNodeWithText("Deny").performScrollTo().performClick()
            assertEquals(listOf("e2"), picked)
            assertEquals(1, denied)
        }
    }
}

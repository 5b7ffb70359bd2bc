package `fun`.harshit.keelvault

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import keystore.AndroidKeyStoreStub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ApproveLinkTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before fun setUp() = AndroidKeyStoreStub.install()

    @Test
    fun approveLinkOpensTheApprovalScreenForTheRequestItNames() {
        // setClass names MainActivity directly, so the launch needs no intent-filter match. The
        // query value req-link-1 is what the approval screen must receive.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("keelvault://approve?id=req-link-1")).setClass(app, MainActivity::class.java)
        var started: Intent? = null
        ActivityScenario.launch<MainActivity>(link).use { main ->
            main.onActivity {
                // The link is handled once: MainActivity clears it.
                assertNull(it.intent.data)
                // nextStartedActivity takes the first intent the activity started. It is kept in a
                // var because the assertions run after use has closed the scenario.
                started = shadowOf(it).nextStartedActivity
            }
        }
        assertEquals(ApproveActivity::class.java.name, started!!.component?.className)
        assertEquals("req-link-1", started!!.getStringExtra(Notifier.EXTRA_ID))
    }
}

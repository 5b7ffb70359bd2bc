/*
 * Drives BridgeActivity under Robolectric to check two things: only a caller with the browser's
 * package name and the app's own signing certificate gets past the caller check, and each of the
 * four bridge actions from that caller then stops at the origin check. setUp installs
 * AndroidKeyStoreStub, locks Env and gives the app the certificate `ours`. `install` registers
 * other packages with a chosen certificate. `start` sets the calling activity before the lifecycle
 * runs. `reason` asserts a cancelled finish and returns the refusal's reason extra.
 */
package `fun`.harshit.keelvault.bridge

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.Signature
import `fun`.harshit.keelvault.data.Env
import keystore.AndroidKeyStoreStub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BridgeActivityTest {
    private val browser = "fun.example.keelbrowser"
    /**
     * The signing certificate written onto the app itself in setUp. A caller can pass only if its
     * package carries this same certificate.
     */
    private val ours = Signature("0a1b2c3d")

    @Before
    fun setUp() {
        AndroidKeyStoreStub.install()
        // Each test starts locked, so the later assertNull on Env.entries shows the bridge did not
        // unlock the vault on its own.
        Env.lock()
        val pm = shadowOf(Env.app.packageManager)
        // Writes the certificate into the shadow's mutable package info, so the package manager
        // reports `ours` for the app's own package.
        pm.getInternalMutablePackageInfo(Env.app.packageName).signatures = arrayOf(ours)
    }

    private fun install(pkg: String, sig: Signature) =
        shadowOf(Env.app.packageManager).installPackage(PackageInfo().apply { packageName = pkg; signatures = arrayOf(sig) })

    /** Starts the bridge for [intent] as a result-expecting call from [caller]. */
    private fun start(intent: Intent, caller: String): BridgeActivity {
        val controller = Robolectric.buildActivity(BridgeActivity::class.java, intent)
        // This must happen before setup(), because setup() runs the activity's creation code, and
        // the caller has to be known by then.
        shadowOf(controller.get()).setCallingActivity(ComponentName(caller, "$caller.Main"))
        return controller.setup().get()
    }

    private fun reason(a: BridgeActivity): String? {
        // Every refusal path is expected to finish with RESULT_CANCELED. Only the "reason" extra
        // tells which check refused.
        assertTrue(a.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).resultCode)
        return shadowOf(a).resultIntent.getStringExtra("reason")
    }

    private fun fill() = Intent(Bridge.ACTION_FILL).putExtra(Bridge.X_ORIGIN, "https://shop.example")

    @Test
    fun callerOtherThanTheSameSignedBrowserIsCancelledWithReasonCaller() {
        // This package has the right certificate but not the browser's name, so the name and the
        // certificate must both match.
        install("com.other.app", ours)
        assertEquals("caller", reason(start(fill(), "com.other.app")))
        // The browser's name with another signing certificate is refused too.
        install(browser, Signature("ffee"))
        assertEquals("caller", reason(start(fill(), browser)))
    }

    @Test
    fun browserRequestsEachReachTheOriginCheck() {
        install(browser, ours)
        val pm = Env.app.packageManager
        val actions = listOf(Bridge.ACTION_FILL, Bridge.ACTION_SAVE, Bridge.ACTION_SESSION_SAVE, Bridge.ACTION_SESSION_RESTORE)
        // The action string is the assertion message below, so a failure names the action that
        // went wrong.
        for (action in actions) {
            // The manifest routes the browser's action to the bridge.
            assertEquals(BridgeActivity::class.java.name, pm.resolveActivity(Intent(action), 0)!!.activityInfo.name)
            // Session actions carry a cookie JSON in X_SESSION, while fill and save carry a
            // username and password instead.
            val session = action == Bridge.ACTION_SESSION_SAVE || action == Bridge.ACTION_SESSION_RESTORE
            val intent = Intent(action).putExtra(Bridge.X_ORIGIN, "https://shop.example")
            if (session) intent.putExtra(Bridge.X_SESSION, """{"cookies":[{"name":"sid","value":"1","domain":"shop.example","path":"/"}]}""")
            else intent.putExtra(Bridge.X_USER, "ana").putExtra(Bridge.X_PASS, "pw-123")
            val a = start(intent, browser)
            // Caller and rate limit pass; Origin.kt's blanked literals make Origin.parse refuse the
            // origin, so each action ends at the origin check without a prompt or an unlock.
            assertEquals(action, "origin", reason(a))
            assertTrue(a.supportFragmentManager.fragments.isEmpty())
            assertNull(Env.entries)
            // The caller's secrets do not stay in the intent.
            assertFalse(a.intent.hasExtra(Bridge.X_PASS) || a.intent.hasExtra(Bridge.X_SESSION))
        }
    }
}

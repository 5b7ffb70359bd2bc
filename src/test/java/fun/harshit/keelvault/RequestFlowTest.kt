/*
 * Runs VaultService against a local StubServer, whose url reaches the app through the
 * keelvault.base_url system property. It checks that the service answers held requests, advances
 * Env.settings.cursor, and stops itself once listening is turned off. It also checks that the boot
 * receiver starts the service only while listening, and checks the request notification's open and
 * Deny intents. Env keeps its state between tests, so setUp and tearDown reset cursor, paused and
 * listen, and tearDown destroys any started service before stopping the server. Polling runs off
 * the test thread, so results are awaited with waitUntil.
 */
package `fun`.harshit.keelvault

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import `fun`.harshit.keelvault.broker.BrokerRequest
import `fun`.harshit.keelvault.broker.Kind
import `fun`.harshit.keelvault.broker.Pending
import `fun`.harshit.keelvault.data.Candidate
import `fun`.harshit.keelvault.data.Env
import `fun`.harshit.keelvault.data.Origin
import keystore.AndroidKeyStoreStub
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import server.StubServer

/**
 * The request flow as the app joins it: VaultService polls the stand-in server through
 * Env.coordinator, the answers reach the stand-in, the boot receiver and the notification's Deny.
 */
@RunWith(RobolectricTestRunner::class)
class RequestFlowTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * JUnit makes a new instance for each test, so each test gets its own server with no queued
     * requests or answers from before.
     */
    private val server = StubServer()
    /**
     * Kept so tearDown can destroy whatever service a test started.
     */
    private var service: ServiceController<VaultService>? = null

    @Before
    fun setUp() {
        AndroidKeyStoreStub.install()
        server.start()
        // Set before any service starts, so the app's requests go to this server's url.
        System.setProperty("keelvault.base_url", server.url)
        // Env outlives each test: a fresh stand-in counts its cursor from the start.
        Env.settings.cursor = ""
        Env.settings.paused = false
    }

    @After
    fun tearDown() {
        service?.destroy()
        server.stop()
        System.clearProperty("keelvault.base_url")
        Env.settings.listen = true
        Env.settings.cursor = ""
    }

    /** Starts VaultService as the app does and runs its onStartCommand. */
    private fun startService(): VaultService {
        // VaultService.start only issues the start intent, which the shadow records. Robolectric
        // then builds the service from that same intent and runs create and onStartCommand by
        // hand, with flags 0 and startId 1.
        VaultService.start(app)
        val started = shadowOf(app).nextStartedService
        assertEquals(VaultService::class.java.name, started.component?.className)
        return Robolectric.buildService(VaultService::class.java, started).create().startCommand(0, 1)
            .also { service = it }.get()
    }

    /**
     * Checks cond every 50 ms until it holds or ms milliseconds pass. On timeout it returns false,
     * so the caller's assertTrue fails with its message instead of hanging.
     */
    private fun waitUntil(ms: Long = 8_000, cond: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + ms
        while (!cond()) {
            if (System.currentTimeMillis() > end) return false
            Thread.sleep(50)
        }
        return true
    }

    /**
     * Gives the reason field of the answer the server got for id. It is null when no answer
     * arrived or the field is not a primitive.
     */
    private fun reason(id: String) = (server.response(id)?.get("reason") as? JsonPrimitive)?.content
    /**
     * Counts the posted answers whose requestId is one of ids.
     */
    private fun answered(vararg ids: String) = server.responses.count { (it["requestId"] as JsonPrimitive).content in ids }

    @Test
    fun listeningServiceAnswersHeldRequestsUntilListeningIsTurnedOff() {
        Env.settings.listen = true
        val now = System.currentTimeMillis()
        // Two requests held with a minute to live: a login with a reason, and one of kind fetch.
        val login = server.enqueue("login", "https://shop.example", now + 60_000, reason = "checkout")
        val bad = server.enqueue("fetch", "https://shop.example", now + 60_000)
        val svc = startService()

        // The service must run in the foreground on the listening channel, titled with
        // R.string.svc_title.
        val fg = shadowOf(svc).lastForegroundNotification
        assertEquals(Notifier.CH_LISTEN, fg.channelId)
        assertEquals(app.getString(R.string.svc_title), fg.extras.getCharSequence(Notification.EXTRA_TITLE).toString())

        assertTrue("no answers reached the stand-in", waitUntil { answered(login, bad) == 2 })
        // Origin.kt's blanked literals make Origin.parse refuse every origin.
        assertEquals("invalid_origin", reason(login))
        assertEquals("invalid", reason(bad))
        // approved is the JSON literal false, so toString gives the unquoted text.
        assertEquals("false", server.response(login)!!["approved"].toString())
        // The cursor was reset to empty in setUp and must reach 2 after the two held requests.
        assertTrue(waitUntil { Env.settings.cursor == "2" })

        Env.settings.listen = false
        // The loop ends after its pause between fast polls and stops the service.
        assertTrue("service kept running", waitUntil { shadowOf(svc).isStoppedBySelf })
        // Still two after the stop, so no request was answered twice.
        assertEquals(2, answered(login, bad))
    }

    @Test
    fun serviceStartedWhileNotListeningStopsWithoutPolling() {
        Env.settings.listen = false
        val held = server.enqueue("login", "https://shop.example", System.currentTimeMillis() + 60_000)
        val svc = startService()
        // With listen off, the service stops itself within onStartCommand, so this holds as soon
        // as startService returns.
        assertTrue(shadowOf(svc).isStoppedBySelf)
        // Half a second gives any stray poll time to post an answer, and none must reach the
        // server.
        Thread.sleep(500)
        assertNull(server.response(held))
    }

    @Test
    fun bootStartsTheServiceOnlyWhileListening() {
        Env.settings.listen = false
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        // Idling the main looper delivers the broadcast to the receiver before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(app).nextStartedService)

        Env.settings.listen = true
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(VaultService::class.java.name, shadowOf(app).nextStartedService?.component?.className)
    }

    /**
     * Only an accepted request is notified, and none can be accepted while Origin.kt's literals are
     * blank; so the notification is shown for a Pending built here, which the broker doesn't hold.
     */
    @Test
    fun notificationOpensApprovalAndItsDenyReachesActionReceiver() {
        val now = System.currentTimeMillis()
        // Built by hand with a minute until expiry and the server's public key. The broker never
        // receives it.
        val req = BrokerRequest(
            "req-notified-1", Origin("shop.example", null), "", "checkout", now + 60_000, Kind.login,
            server.serverPub, false, now,
        )
        // A single candidate named ana makes the notification text name that account.
        Notifier.show(app, Pending(req, listOf(Candidate("e1", "Shop", listOf("https://shop.example"), "ana"))))

        val nm = shadowOf(app.getSystemService(NotificationManager::class.java))
        val n = nm.allNotifications.single()
        assertEquals(Notifier.CH_REQ, n.channelId)
        assertEquals(
            "Jarvis wants to log in to shop.example as ana. Allow?",
            n.extras.getCharSequence(Notification.EXTRA_TEXT).toString(),
        )
        // The content intent must be an activity PendingIntent for ApproveActivity that carries
        // the id under the requestId extra.
        val open = shadowOf(n.contentIntent)
        assertTrue(open.isActivity)
        assertEquals(ApproveActivity::class.java.name, open.savedIntent.component?.className)
        assertEquals("req-notified-1", open.savedIntent.getStringExtra("requestId"))

        val deny = n.actions.single()
        assertEquals("Deny", deny.title.toString())
        val denyIntent = shadowOf(deny.actionIntent)
        assertTrue(denyIntent.isBroadcast)
        assertEquals(ActionReceiver::class.java.name, denyIntent.savedIntent.component?.className)

        // Sending the Deny PendingIntent fires its broadcast, and idling the main looper runs
        // ActionReceiver.
        deny.actionIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        // ActionReceiver denies on Env.scope and cancels the notification when done; a request the
        // broker doesn't hold gives no denial to send.
        assertTrue("notification not cancelled", waitUntil { nm.allNotifications.isEmpty() })
        assertNull(server.response("req-notified-1"))
    }
}

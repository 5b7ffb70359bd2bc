/*
 * Runs Coordinator, over HttpServerChannel and ApiClient, against a StubServer started on this
 * machine for each test. The server's URL is passed through the keelvault.base_url system
 * property. The coordinator fetches held requests, hands each to RequestBroker, and posts the
 * responses back. The server records every response and every envelope it could open. `now` is a
 * mutable field that both broker and coordinator read through lambdas, so a test moves time by
 * adding to it. settings.cursor records how far the fetching has got.
 */
package `fun`.harshit.keelvault.broker

import `fun`.harshit.keelvault.crypto.Envelope
import `fun`.harshit.keelvault.data.AuditLog
import `fun`.harshit.keelvault.data.Candidate
import `fun`.harshit.keelvault.data.MemSettings
import `fun`.harshit.keelvault.data.VaultIndex
import identity.IdentityProvider
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import network.ApiClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import server.StubServer
import kotlin.concurrent.thread

/** The vault's client side against the stand-in server on this machine. */
class ServerFlowTest {
    private val server = StubServer()
    private val settings = MemSettings()
    /**
     * Broker and coordinator read this through lambdas, so advancing it changes their time without
     * rebuilding them.
     */
    private var now = System.currentTimeMillis()
    private lateinit var coordinator: Coordinator

    @Before
    fun setUp() {
        server.start()
        // tearDown clears this property, so one test's server URL is not seen by the next.
        System.setProperty("keelvault.base_url", server.url)
        // An entry that lists the requesting site, so only the origin rules stand in the way.
        val index = VaultIndex(automation = listOf(Candidate("e1", "Shop", listOf("https://shop.example"), "ana")))
        val broker = RequestBroker(settings, AuditLog(null), { index }, { now })
        coordinator = Coordinator(HttpServerChannel(ApiClient(IdentityProvider { "client-1" })), broker, settings, { now })
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("keelvault.base_url")
    }

    private fun poll(waitSec: Int = 0) = runBlocking { coordinator.pollOnce(waitSec) }
    /**
     * Null when the server holds no response for that id, or the response has no reason.
     */
    private fun reason(id: String) = (server.response(id)?.get("reason") as? JsonPrimitive)?.content
    /**
     * The request ids of every response, in the order the server received them.
     */
    private fun sent() = server.responses.map { (it["requestId"] as JsonPrimitive).content }

    @Test
    fun heldRequestIsFetchedAndItsRejectionReachesTheServer() {
        val id = server.enqueue("login", "https://shop.example", now + 60_000, reason = "checkout")
        assertEquals(0, poll())
        // Origin.kt's blanked literals make Origin.parse refuse every origin.
        assertEquals("invalid_origin", reason(id))
        // A rejection is sent with approved set to false and no envelope.
        assertEquals("false", server.response(id)!!["approved"].toString())
        assertNull(server.response(id)!!["envelope"])
    }

    @Test
    fun malformedRequestsAreAnsweredAsTheParserSays() {
        val badKind = server.enqueue("fetch", "https://shop.example", now + 60_000)
        // The origin is checked before the key, so a bad key is refused as invalid_origin here.
        server.enqueueRaw("""{"requestId":"req-badkey","kind":"login","origin":"https://shop.example",
            |"expiresAt":${now + 60_000},"serverPub":"not-a-key"}""".trimMargin())
        server.enqueueRaw("""{"requestId":"x","kind":"login"}""") // no usable id: nothing is sent
        server.enqueueRaw("\"not an object\"")
        poll()
        assertEquals("invalid", reason(badKind))
        assertEquals("invalid_origin", reason("req-badkey"))
        assertEquals(listOf(badKind, "req-badkey"), sent())
        // "4" counts all four queued items, including the two that produced no response, so
        // unparsable entries still advance the cursor.
        assertEquals("4", settings.cursor)
    }

    @Test
    fun cursorAdvancesSoARequestIsDeliveredOnce() {
        val first = server.enqueue("totp", "https://shop.example", now + 60_000)
        poll()
        assertEquals("1", settings.cursor)
        // waitSec = 1 bounds how long the poll waits when nothing is queued.
        poll(waitSec = 1) // nothing new: the long poll ends empty
        assertEquals(listOf(first), sent())
        // A request held while a long poll waits is delivered at once.
        val later = thread { Thread.sleep(300); server.enqueue("login", "https://shop.example", now + 60_000, requestId = "req-later") }
        val t0 = System.nanoTime()
        poll(waitSec = 20)
        later.join()
        // Finishing in under ten seconds, against the 20 s wait, shows the poll returned once the
        // later request arrived.
        assertTrue(System.nanoTime() - t0 < 10_000_000_000L)
        assertEquals(listOf(first, "req-later"), sent())
        assertEquals("2", settings.cursor)
    }

    @Test
    fun failedSendIsKeptThenSentAndDroppedAfter120s() {
        // With the server down the send fails, and the coordinator keeps the response to retry on
        // a later poll.
        server.stop()
        runBlocking { coordinator.send(ServerResponse("req-kept", false, "denied", null)) }
        now += 60_000
        poll() // still down: the send fails again
        server.start()
        // Sent on this poll, at 60 s old, so it was still within the 120 s limit.
        poll()
        assertEquals("denied", reason("req-kept"))

        server.stop()
        runBlocking { coordinator.send(ServerResponse("req-stale", false, "denied", null)) }
        now += 60_000
        poll() // fails again; it keeps the time it was first buffered
        now += 60_000
        server.start()
        // Worked example: first buffered at T, then failed again at T + 60 s, then reached T + 120
        // s here. It is dropped instead of sent.
        poll()
        assertNull(server.response("req-stale"))
        assertEquals(listOf("req-kept"), sent())
    }

    @Test
    fun sealedEnvelopeOpensAtTheServerOnlyForItsRequestId() {
        val payload = """{"requestId":"req-env-1","username":"ana","password":"pw"}"""
        // Sealed to the server's public key with "req-env-1" bound in.
        val env = Envelope.seal(server.serverPub, "req-env-1", payload.toByteArray())
        runBlocking {
            coordinator.send(ServerResponse("req-env-1", true, "approved", env))
            coordinator.send(ServerResponse("req-env-2", true, "approved", env))
        }
        assertEquals(payload, server.opened["req-env-1"])
        // The same envelope under another id is still delivered but does not open, which shows the
        // request id is part of the seal.
        assertNull(server.opened["req-env-2"])
        assertEquals(listOf("req-env-1", "req-env-2"), sent())
    }
}

/*
 * Exercises RequestBroker.submit's refusals and both rate limiters against a fixed clock. The
 * broker gets in-memory settings, an AuditLog built with null, a fixed index holding one
 * candidate, and a clock stuck at `now`. Each refusal is read from the Rejected result and then
 * checked again, in order, in the audit log. The broker's RateLimiter is given explicit per-origin
 * timestamps. The bridge's limiter, imported as WindowLimiter, takes a count, a window length and
 * a clock lambda.
 */
package `fun`.harshit.keelvault.broker

import `fun`.harshit.keelvault.crypto.Envelope
import `fun`.harshit.keelvault.data.AuditLog
import `fun`.harshit.keelvault.data.Candidate
import `fun`.harshit.keelvault.data.MemSettings
import `fun`.harshit.keelvault.data.Origin
import `fun`.harshit.keelvault.data.VaultIndex
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import `fun`.harshit.keelvault.bridge.RateLimiter as WindowLimiter

/** The broker's rules that run without a parsable origin, and both rate limiters. */
class BrokerRulesTest {
    /**
     * A fixed epoch-millisecond instant. Every time below is an offset from it, so window edges
     * can be hit to the millisecond.
     */
    private val now = 1_700_000_000_000L
    private val settings = MemSettings()
    private val audit = AuditLog(null)
    /**
     * The public half of a fresh key pair, encoded the way a request carries it.
     */
    private val pub = Envelope.encodePub(Envelope.newServerKeyPair().second)
    private val index = VaultIndex(automation = listOf(Candidate("e1", "Shop", listOf("https://shop.example"), "ana")))

    /**
     * receivedAt defaults to now and expiresAt to 60 s later, so a default request is still live.
     */
    private fun req(id: String, kind: Kind = Kind.login, expiresAt: Long = now + 60_000, receivedAt: Long = now) =
        BrokerRequest(id, Origin("shop.example", null), "", "checkout", expiresAt, kind, pub, false, receivedAt)

    /**
     * maxPending bounds the number of requests waiting, and 0 makes any new request refused as
     * rate_limited.
     */
    private fun broker(maxPending: Int = 5) = RequestBroker(settings, audit, { index }, { now }, maxPending = maxPending)

    /**
     * The cast fails the test with ClassCastException if a request is accepted when a refusal was
     * expected.
     */
    private fun RequestBroker.refusal(r: BrokerRequest) = (submit(r) as Submit.Rejected).response.reason

    @Test
    fun submitRefusesDuplicateExpiredPausedUnsupportedAndTooManyPending() {
        val b = broker()
        // Origin.matches needs the blanked suffix list, so even a listed site finds no entry.
        assertEquals("no_match", b.refusal(req("req-000001")))
        assertEquals("duplicate", b.refusal(req("req-000001")))
        assertEquals("expired", b.refusal(req("req-000002", expiresAt = now)))
        // The deadline is capped two minutes after receipt.
        assertEquals("expired", b.refusal(req("req-000003", expiresAt = now + 3_600_000, receivedAt = now - 120_000)))
        assertEquals("unsupported", b.refusal(req("req-000004", Kind.otp)))
        assertEquals("rate_limited", broker(maxPending = 0).refusal(req("req-000005")))
        // `b` was built before this line and still sees the pause, because it shares the same
        // settings object.
        settings.paused = true
        assertEquals("paused", b.refusal(req("req-000006")))
        assertTrue(b.pending.value.isEmpty())
        // Nothing refused can be approved or denied later.
        assertEquals("unknown", b.approve("req-000001", "e1", { null }).reason)
        assertNull(b.deny("req-000001"))
        // Reversed into submission order, which the list below expects, so all() yields the newest
        // first.
        val logged = audit.all().reversed()
        assertEquals(listOf("no_match", "duplicate", "expired", "expired", "unsupported", "rate_limited", "paused"), logged.map { it.outcome })
        // After reversal, the first event is the no_match one, and its detail carries the
        // request's reason text.
        assertEquals("checkout", logged.first().detail)
    }

    @Test
    fun brokerLimiterCapsEachOriginHourly() {
        val l = RateLimiter()
        // Six acquires within the same hour for one origin pass, and the seventh is refused.
        repeat(6) { assertNull(l.acquire("https://a.example", now + it)) }
        assertEquals("rate_limited", l.acquire("https://a.example", now + 10))
        // Another origin keeps its own hourly count. The seven acquires so far are also under the
        // twelve allowed across all origins.
        assertNull(l.acquire("https://b.example", now + 10))
        // At now + 3_599_999, the acquire made at `now` is still inside the hour.
        assertEquals("rate_limited", l.acquire("https://a.example", now + 3_599_999))
        assertNull(l.acquire("https://a.example", now + 3_600_000)) // the first is an hour old
    }

    @Test
    fun brokerLimiterCapsAllOriginsPerTenMinutes() {
        val l = RateLimiter()
        // Twelve origins at one instant use up the shared ten-minute budget. A new origin is then
        // refused until 600_000 ms after them.
        repeat(12) { assertNull(l.acquire("https://s$it.example", now)) }
        assertEquals("rate_limited", l.acquire("https://new.example", now + 599_999))
        assertNull(l.acquire("https://new.example", now + 600_000))
    }

    @Test
    fun brokerLimiterCoolsDownAfterThreeDenialsInARow() {
        val l = RateLimiter()
        l.result("https://a.example", false, now)
        l.result("https://a.example", false, now)
        l.result("https://a.example", true, now) // an approval ends the streak
        l.result("https://a.example", false, now)
        l.result("https://a.example", false, now)
        // Only two denials have followed the approval, which is not enough for a cooldown.
        assertNull(l.acquire("https://a.example", now))
        l.result("https://a.example", false, now)
        // The third denial in a row, at `now`, holds this origin for 900_000 ms. Another origin is
        // not affected.
        assertEquals("cooldown", l.acquire("https://a.example", now + 899_999))
        assertNull(l.acquire("https://b.example", now + 1))
        assertNull(l.acquire("https://a.example", now + 900_000))
    }

    @Test
    fun bridgeLimiterSlidingWindow() {
        var t = 0L
        // Three calls are allowed per 1000 ms window, and the limiter reads the time from `t`.
        val l = WindowLimiter(3, 1000) { t }
        repeat(3) { assertTrue(l.allow()) }
        t = 999
        assertFalse(l.allow()) // refused calls don't extend the window
        t = 1000 // those of t = 0 are a window old
        repeat(3) { assertTrue(l.allow()) }
        assertFalse(l.allow())
    }
}

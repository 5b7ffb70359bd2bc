package `fun`.harshit.keelvault.broker

import `fun`.harshit.keelvault.data.VaultSettings

import java.util.concurrent.CancellationException

/**
 * Glue between transport and broker. Polls the cursor, submits incoming
 * requests, posts responses; failed sends are buffered in memory and retried
 * while they are still fresh.
 */
class Coordinator(
    private val channel: ServerChannel,
    private val broker: RequestBroker,
    private val settings: VaultSettings,
    private val clock: () -> Long = { System.currentTimeMillis() },
    private val onAccepted: (Pending) -> Unit = {},
) {
    // Each entry pairs a failed response with the time it was buffered. That time decides whether
    // it is still fresh.
    private val outbox = ArrayList<Pair<ServerResponse, Long>>()

    /** Try to deliver any buffered responses. */
    private suspend fun flush() {
        // Snapshot and clear under the lock, then send outside it. A send that fails again can
        // then re-add to the outbox safely.
        val pending = synchronized(outbox) { outbox.toList().also { outbox.clear() } }
        for ((resp, at) in pending) {
            // 120 s matches the two-minute cap on request deadlines.
            if (clock() - at < REQUEST_TTL_MS) send(resp, at) // drop silently if expired
        }
    }

    /** One poll cycle: flush the outbox, deliver sweep responses, fetch and submit requests. Returns accepted count. */
    @Suppress("MagicNumber")
    suspend fun pollOnce(waitSec: Int = 25): Int {
        flush()
        broker.sweep().forEach { send(it) } // responses produced by the sweep
        val result = channel.poll(settings.cursor, waitSec)
        var accepted = 0
        for (raw in result.requests) {
            val req = when (val p = RequestParser.parse(raw, clock())) {
                is Parsed.Bad -> {
                    p.requestId?.let { send(ServerResponse(it, false, p.reason, null)) }
                    continue
                }
                is Parsed.Ok -> p.req
            }
            when (val s = broker.submit(req)) {
                is Submit.Rejected -> send(s.response)
                is Submit.Accepted -> { accepted++; onAccepted(s.pending) }
            }
        }
        // The cursor advances only after every request in the batch has been handled. If poll
        // throws, the stored cursor is left unchanged.
        settings.cursor = result.next
        return accepted
    }

    /** Posts [r]; a failed send is buffered with [at], the time it was first buffered. */
    suspend fun send(r: ServerResponse, at: Long = clock()) {
        try {
            channel.respond(r)
        } catch (e: CancellationException) {
            // Rethrow cancellation so a cancelled coroutine is not treated as a failed send and
            // buffered.
            throw e
        } catch (e: Exception) {
            synchronized(outbox) { outbox.add(r to at) } // retry later
        }
    }
}

package `fun`.harshit.keelvault.broker

import `fun`.harshit.keelvault.data.Origin

/** Validated, in-memory pending request. */
class BrokerRequest(
    val requestId: String, val origin: Origin, val accountHint: String,
    val reason: String, val expiresAt: Long, val kind: Kind,
    val serverPub: String, val includeTotp: Boolean, val receivedAt: Long,
) {
    // Never later than two minutes after receipt.
    val deadline: Long get() = minOf(expiresAt, receivedAt + REQUEST_TTL_MS)
}

package `fun`.harshit.keelvault.broker

/**
 * Result of RequestBroker.submit. Every rejection has already been written to the audit log.
 */
sealed class Submit {
    /** Accepted; the request is now waiting on the user's decision. */
    class Accepted(val pending: Pending) : Submit()
    /** Rejected; carries the response to send back. */
    class Rejected(val response: ServerResponse) : Submit()
}

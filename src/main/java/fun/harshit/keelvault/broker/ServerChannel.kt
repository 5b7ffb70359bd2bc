package `fun`.harshit.keelvault.broker

/** The request/response channel to the automation server. */
interface ServerChannel {
    /** Fetch pending requests. */
    suspend fun poll(after: String, waitSec: Int): PollResult
    /** Post a decision. */
    suspend fun respond(r: ServerResponse)
}

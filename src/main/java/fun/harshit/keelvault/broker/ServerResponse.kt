package `fun`.harshit.keelvault.broker

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** Outcome of a request, posted back to the server; carries the sealed envelope when approved. */
class ServerResponse(val requestId: String, val approved: Boolean, val reason: String, val envelope: JsonObject?) {
    /**
     * "envelope" appears only when one was sealed.
     */
    fun toJson(): JsonObject = buildJsonObject {
        put("requestId", requestId); put("approved", approved); put("reason", reason)
        envelope?.let { put("envelope", it) }
    }

    /**
     * Leaves out the envelope so logging a response never prints the sealed payload.
     */
    override fun toString(): String = "ServerResponse($requestId, approved=$approved, $reason)"
}

/*
 * Long-polls for requests and posts responses; a malformed reply never moves the cursor, since the
 * previous cursor is reused.
 */
package `fun`.harshit.keelvault.broker

import network.ApiClient

import java.net.URLEncoder

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

/** Transport over ApiClient: GET actions/vault/requests, POST actions/vault/respond. */
class HttpServerChannel(private val api: ApiClient) : ServerChannel {
    override suspend fun poll(after: String, waitSec: Int): PollResult {
        val qA = URLEncoder.encode(after, "UTF-8")
        val el = api.request("/actions/vault/requests?after=$qA&wait=$waitSec", "GET", null, false)
        // A reply that is not an object yields no requests and the same cursor, so the next poll
        // retries from it.
        val o = el as? JsonObject ?: return PollResult(emptyList(), after)
        // Array entries that are not objects are dropped.
        val reqs = (o["requests"] as? JsonArray)?.filterIsInstance<JsonObject>().orEmpty()
        return PollResult(reqs, (o["next"] as? JsonPrimitive)?.contentOrNull ?: after)
    }

    override suspend fun respond(r: ServerResponse) {
        api.request("/actions/vault/respond", "POST", r.toJson(), true)
    }
}

/*
 * Requests from one poll, plus the cursor for the next poll.
 */
package `fun`.harshit.keelvault.broker

import kotlinx.serialization.json.JsonObject

class PollResult(val requests: List<JsonObject>, val next: String)

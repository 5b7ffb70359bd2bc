/*
 * Turns a raw JSON request into either Parsed.Ok with a BrokerRequest or Parsed.Bad with a reason
 * code. Checks run in a fixed order, and the first failure returns. Once the id is valid, every
 * Bad carries it so the rejection can be addressed.
 */
package `fun`.harshit.keelvault.broker

import `fun`.harshit.keelvault.crypto.Envelope
import `fun`.harshit.keelvault.data.Origin
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.longOrNull

/** Validates and sanitizes an incoming request. */
object RequestParser {
    /**
     * 6 to 80 characters of letters, digits, underscore, dot, colon or hyphen.
     */
    private val ID = Regex("^[A-Za-z0-9_.:-]{6,80}$")

    // Strip control chars, trim, cap length.
    private fun clean(s: String?, max: Int): String =
        (s ?: "").filter { !it.isISOControl() }.trim().take(max)

    /**
     * Only string primitives count; a numeric requestId, for example, yields null.
     */
    private fun str(o: JsonObject, key: String): String? =
        (o[key] as? JsonPrimitive)?.takeIf { it.isString }?.contentOrNull

    fun parse(o: JsonObject, now: Long): Parsed {
        // With no usable id, the rejection has no request id.
        val id = str(o, "requestId")?.takeIf { ID.matches(it) } ?: return Parsed.Bad(null, "invalid")
        // The kind must equal an enum name exactly, case included.
        val kind = Kind.entries.find { it.name == str(o, "kind") } ?: return Parsed.Bad(id, "invalid")
        // Falls back to "site"; when both keys are absent, Origin.parse receives an empty string.
        val origin = Origin.parse(str(o, "origin") ?: str(o, "site") ?: "")
            ?: return Parsed.Bad(id, "invalid_origin")
        val deadline = (o["expiresAt"] as? JsonPrimitive)?.longOrNull ?: return Parsed.Bad(id, "invalid")
        val pub = str(o, "serverPub") ?: str(o, "pub") ?: return Parsed.Bad(id, "invalid_key")
        // The key is decoded only to validate it; the original string is what gets stored.
        try { Envelope.decodePub(pub) } catch (e: Exception) { return Parsed.Bad(id, "invalid_key") }
        // Absent, or any value that does not read as true, gives false.
        val includeTotp = (o["includeTotp"] as? JsonPrimitive)?.booleanOrNull == true
        return Parsed.Ok(
            BrokerRequest(
                requestId = id, origin = origin, kind = kind, serverPub = pub, includeTotp = includeTotp,
                expiresAt = deadline,
                accountHint = clean(str(o, "accountHint"), 80), reason = clean(str(o, "reason"), 200),
                receivedAt = now,
            )
        )
    }
}

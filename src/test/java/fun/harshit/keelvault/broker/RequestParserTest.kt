package `fun`.harshit.keelvault.broker

import `fun`.harshit.keelvault.crypto.Envelope
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test

class RequestParserTest {
    private val pub = Envelope.encodePub(Envelope.newServerKeyPair().second)

    private fun req(vararg fields: Pair<String, Any>) = JsonObject(
        mapOf("requestId" to "req-000001", "kind" to "login", "origin" to "https://mail.example.com",
            "expiresAt" to 9_999_999_999_999L, "serverPub" to pub).plus(fields)
            .mapValues { (_, v) -> if (v is Number) JsonPrimitive(v) else JsonPrimitive(v.toString()) })

    private fun bad(o: JsonObject) = RequestParser.parse(o, 0L) as Parsed.Bad

    @Test
    fun refusesEachFault() {
        // No usable id: nothing to answer, so no id is echoed.
        for (id in listOf("short", "has space 123", "x".repeat(81))) {
            val b = bad(req("requestId" to id))
            assertEquals(null, b.requestId)
            assertEquals("invalid", b.reason)
        }
        assertEquals("invalid", bad(JsonObject(req().minus("requestId"))).reason)
        bad(req("kind" to "password")).let {
            assertEquals("req-000001", it.requestId)
            assertEquals("invalid", it.reason)
        }
        // data/Origin.kt's patterns are blanked in this build, so every origin is refused here,
        // before the expiry and key checks.
        assertEquals("invalid_origin", bad(req()).reason)
        assertEquals("invalid_origin", bad(req("origin" to "http://mail.example.com")).reason)
    }
}

// Stand-in for the automation server, for tests and tries on this machine: an HTTP server on
// 127.0.0.1 (an ephemeral port, see url) that holds the requests given to it, serves them to the
// vault's poll, records each answer and opens the sealed envelope an approval carries.
package server

import `fun`.harshit.keelvault.crypto.Envelope
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Collections
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Start with `StubServer().start()`, point the client at [url] (system property
 * `keelvault.base_url`), [stop] when done. [start] after [stop] serves again on the same port.
 */
class StubServer {
    private val keys = Envelope.newServerKeyPair()
    /** This server's X25519 public key, sent as `serverPub` in the requests it builds. */
    val serverPub: String = Envelope.encodePub(keys.second)

    // Requests in arrival order; the cursor is the number already handed out.
    private val held = ArrayList<JsonElement>()
    private val lock = Object()
    /** Each posted response, in arrival order. */
    val responses: MutableList<JsonObject> = Collections.synchronizedList(ArrayList())
    /** Opened envelope payloads by request id. */
    val opened: MutableMap<String, String> = Collections.synchronizedMap(HashMap())

    @Volatile private var http: HttpServer? = null
    private var pool: ExecutorService? = null
    private var port = 0
    val url: String get() = "http://127.0.0.1:$port"

    fun start(): StubServer {
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        s.createContext("/actions/vault/requests") { ex -> reply(ex, "GET") { requests(ex) } }
        s.createContext("/actions/vault/respond") { ex -> reply(ex, "POST") { respond(ex) } }
        // Long polls block their thread, so answers must not wait behind them.
        pool = Executors.newCachedThreadPool().also { s.executor = it }
        s.start()
        port = s.address.port
        http = s
        return this
    }

    fun stop() {
        http?.stop(0)
        pool?.shutdownNow()
        http = null
        synchronized(lock) { lock.notifyAll() }
    }

    /** Holds a request for [kind] from [origin], expiring at [expiresAt] (epoch ms); returns its id. */
    fun enqueue(
        kind: String, origin: String, expiresAt: Long, reason: String = "",
        requestId: String = "req-" + UUID.randomUUID(),
    ): String {
        enqueueRaw(buildJsonObject {
            put("requestId", requestId); put("kind", kind); put("origin", origin)
            put("expiresAt", expiresAt); put("serverPub", serverPub); put("reason", reason)
        }.toString())
        return requestId
    }

    /** Holds [json] as it is, for malformed requests. */
    fun enqueueRaw(json: String) = synchronized(lock) {
        held.add(Json.parseToJsonElement(json)); lock.notifyAll()
    }

    /** The latest response posted for [requestId]. */
    fun response(requestId: String): JsonObject? =
        synchronized(responses) { responses.lastOrNull { (it["requestId"] as? JsonPrimitive)?.content == requestId } }

    private fun requests(ex: HttpExchange): JsonObject {
        val q = (ex.requestURI.rawQuery ?: "").split('&').associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
        val after = q["after"]?.toIntOrNull()?.coerceAtLeast(0) ?: 0
        // Bounded long poll: at most 30 s, however long the client asks for.
        val until = System.currentTimeMillis() + (q["wait"]?.toLongOrNull() ?: 0L).coerceIn(0L, 30L) * 1000
        synchronized(lock) {
            while (held.size <= after && http != null) {
                val left = until - System.currentTimeMillis()
                if (left <= 0) break
                lock.wait(left)
            }
            val from = minOf(after, held.size)
            return buildJsonObject { put("requests", JsonArray(held.subList(from, held.size).toList())); put("next", "${held.size}") }
        }
    }

    private fun respond(ex: HttpExchange): JsonObject? {
        val r = Json.parseToJsonElement(ex.requestBody.readBytes().toString(Charsets.UTF_8)) as JsonObject
        val id = (r["requestId"] as JsonPrimitive).content
        (r["envelope"] as? JsonObject)?.let { env ->
            runCatching { Envelope.open(keys.first, env, id) }.onSuccess { opened[id] = it.toString(Charsets.UTF_8) }
        }
        responses.add(r)
        return null
    }

    private fun reply(ex: HttpExchange, method: String, body: () -> JsonObject?) {
        try {
            if (ex.requestMethod != method) return ex.sendResponseHeaders(405, -1)
            val bytes = try { body()?.toString().orEmpty().toByteArray() } catch (e: Exception) { return ex.sendResponseHeaders(400, -1) }
            ex.responseHeaders.add("Content-Type", "application/json")
            ex.sendResponseHeaders(200, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) ex.responseBody.write(bytes)
        } finally {
            ex.close()
        }
    }
}

package app.ui

import `fun`.harshit.keelvault.bridge.BridgeActivity
import `fun`.harshit.keelvault.data.Origin
import `fun`.harshit.keelvault.data.SessionData
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import okhttp3.Call

/**
 * Deferred task body; [kind] selects it:
 *
 *  * 1 -> executes an API call and returns the response JSON, serving the
 *    cached copy for transient GET failures and caching successful GETs.
 *  * 2 -> resolves a session on a [BridgeActivity].
 */
class CallbackTask(
    private val kind: Int,
    private val subject: Any,
    private val flag: Boolean,
    private val payload: Any,
    private val argument: Any?,
    private val extra: Any?,
) : () -> Any? {

    /**
     * The stale-cache fallback needs both isGet true and method equal to "GET".
     */
    constructor(
        call: Call,
        isGet: Boolean,
        method: String,
        cache: FileCache,
        cacheKey: String,
        scope: CoroutineScope,
    ) : this(
        kind = 1,
        subject = call,
        flag = isGet,
        payload = method,
        argument = cache,
        extra = cacheKey,
    )

    constructor(
        activity: BridgeActivity,
        save: Boolean,
        origin: Origin,
        consent: String,
        parsed: SessionData?,
    ) : this(
        kind = 2,
        subject = activity,
        flag = save,
        payload = origin,
        argument = consent,
        extra = parsed,
    )

    override fun invoke(): Any? = when (kind) {
        1 -> run {
            val call = subject as Call
            val isGet = flag
            val method = payload as String
            val cache = argument as FileCache
            val cacheKey = extra as String
            // Synchronous, blocking call; an OkHttp Call can run only once, so each task instance
            // is single-use.
            val response = call.execute()
            // use closes the response on every exit, including the stale return and the throws.
            response.use {
                // A missing body reads as "", which later yields JsonNull.
                val rawBody = response.body?.string() ?: ""

                // Error message carried by the body, if any.
                val body = ErrorParser.parse(rawBody)
                // Auth rejection (401 Unauthorized / 403 Forbidden).
                if (response.code == 401 || response.code == 403) {
                    // Checked before the fallback, so 401 and 403 never serve a cached copy.
                    throw ApiException(body ?: "Token rejected (${response.code}).")
                }

                if (!response.isSuccessful) {
                    // Transient GET failures fall back to the cached copy when allowed.
                    if (isGet && method == "GET" &&
                        (response.code >= 500 || response.code == 408 || response.code == 429)
                    ) {
                        val stale = cache.read(cacheKey)
                        if (stale != null) return stale
                    }
                    throw ApiException(
                        if (body != null) "Server error ${response.code}: $body"
                        else "Server error ${response.code}"
                    )
                }

                // A blank successful body is JsonNull, not an error.
                val parsed: JsonElement = if (rawBody.isBlank()) JsonNull
                else try {
                    Json.parseToJsonElement(rawBody)
                } catch (e: Exception) {
                    // The parse error is replaced by an IOException, which is distinct from
                    // ApiException.
                    throw IOException("Unexpected response (not JSON)")
                }
                // Write-through of GET responses; cache write failures are ignored.
                if (method == "GET") {
                    runCatching {
                        cache.file(cacheKey)?.let { f ->
                            f.parentFile?.mkdirs()
                            // FileOutputStream truncates, so each successful GET replaces the
                            // previous copy.
                            FileOutputStream(f).use { it.write(rawBody.toByteArray(Charsets.UTF_8)) }
                        }
                    }
                }
                parsed
            }
        }

        else -> {
            // Any kind other than 1 lands here.
            val activity = subject as BridgeActivity
            val save = flag
            val origin = payload as Origin
            val consent = argument as String
            val parsed = extra as SessionData?
            BridgeActivity.resolveSession(activity, save, origin, consent, parsed)
        }
    }
}

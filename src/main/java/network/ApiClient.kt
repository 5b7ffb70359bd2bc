package network

import `fun`.harshit.keelvault.BuildConfig
import identity.IdentityProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * JSON over HTTP to the automation server at [baseUrl], identified by the client id from [identity].
 * The server's address is a setting, read at each request: the system property `keelvault.base_url`,
 * else [BuildConfig.BASE_URL].
 */
class ApiClient @JvmOverloads constructor(
    private val identity: IdentityProvider,
    private val baseUrl: () -> String = { System.getProperty("keelvault.base_url") ?: BuildConfig.BASE_URL },
) {
    // Reads outlast the server's long-poll wait.
    private val http = OkHttpClient.Builder().readTimeout(60, TimeUnit.SECONDS).build()

    /**
     * Sends [body] (or nothing) with [method] to [path] and returns the parsed reply, or null for
     * an empty one. A failure throws when [throwOnError] is set and gives null otherwise.
     */
    suspend fun request(path: String, method: String, body: JsonObject?, throwOnError: Boolean): JsonElement? =
        withContext(Dispatchers.IO) {
            try {
                val req = Request.Builder()
                    .url(baseUrl().trimEnd('/') + path)
                    .header("X-Client-Id", identity.clientId())
                    .method(method, body?.toString()?.toRequestBody("application/json".toMediaType()))
                    .build()
                http.newCall(req).execute().use { resp ->
                    if (!resp.isSuccessful) throw IOException("HTTP ${resp.code}")
                    val text = resp.body?.string().orEmpty()
                    if (text.isBlank()) null else Json.parseToJsonElement(text)
                }
            } catch (e: Exception) {
                if (throwOnError) throw e else null
            }
        }
}

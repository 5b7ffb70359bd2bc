package identity

import android.content.Context
import storage.PrefStore
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID

/**
 * This vault's identity towards the automation server: a client id, made once, and the server
 * token that connecting creates and disconnecting forgets. Both live in the app's preferences.
 */
class Identity(ctx: Context) {
    private val prefs = PrefStore(ctx, "keelvault.identity")

    @Synchronized
    fun clientId(): String =
        prefs.getString("client_id") ?: UUID.randomUUID().toString().also { prefs.putString("client_id", it) }

    fun token(): String? = prefs.getString("token")

    /** Connects: makes a fresh token for this client id. */
    fun create(): String {
        clientId()
        val bytes = ByteArray(32).also { SecureRandom().nextBytes(it) }
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes).also { prefs.putString("token", it) }
    }

    /** Disconnects: the token is dropped, the client id stays. */
    fun forget() = prefs.putString("token", null)

    /** Token check: whether a token is held; [strict] also requires it to be well formed. */
    fun hasToken(strict: Boolean): Boolean {
        val t = token() ?: return false
        return !strict || runCatching { Base64.getUrlDecoder().decode(t).size == 32 }.getOrDefault(false)
    }
}

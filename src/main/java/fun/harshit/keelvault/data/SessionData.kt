package `fun`.harshit.keelvault.data

import kotlinx.serialization.Serializable

/**
 * The persisted session payload: cookies + localStorage entries, plus import metadata.
 * Sealed into an encrypted file as JSON.
 */
@Serializable
data class SessionData(
    val cookies: List<CookieRec> = emptyList(),
    val localStorage: Map<String, String> = emptyMap(),
    /** Epoch-ms the snapshot was produced. */
    val capturedAt: Long = 0L,
    /** Epoch-ms expiry (0 by default). */
    val expiresAt: Long = 0L,
    /** Provenance; defaults to "keelbrowser". */
    val source: String = "keelbrowser",
    /** Identity-provider entries. */
    val idp: List<String> = emptyList(),
) {
    /** Prints only the cookie count. */
    override fun toString(): String = "SessionData(${cookies.size} cookies)"
}

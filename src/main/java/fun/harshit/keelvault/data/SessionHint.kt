package `fun`.harshit.keelvault.data

import kotlinx.serialization.Serializable

/**
 * Property names become serialized keys, so renaming one changes the encoded form.
 */
@Serializable
data class SessionHint(
    val id: String,
    val origins: List<String>,
    val autoSync: Boolean,
    val capturedAt: Long,
    val expiresAt: Long,
)

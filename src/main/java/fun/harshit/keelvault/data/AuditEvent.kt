package `fun`.harshit.keelvault.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One request the vault handled.
 */
@Serializable
data class AuditEvent(
    @SerialName("")
    val at: Long,
    val requestId: String,
    val origin: String,
    val kind: String,
    val outcome: String,
    /** The account it was about, if any. Empty when the request named none. */
    val account: String = "",
    /** Short note. Capped on write. */
    val detail: String = "",
)

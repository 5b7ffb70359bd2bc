package `fun`.harshit.keelvault.data

import kotlinx.serialization.Serializable

/**
 * Only id and siteLabel are required when decoding; every other field may be absent and then takes
 * its default.
 */
@Serializable
data class VaultEntry(
    val id: String,
    val siteLabel: String,
    val origins: List<String> = emptyList(),
    val username: String = "",
    val password: String = "",
    val totpSecret: String? = null,
    val notes: String = "",
    val tags: List<String> = emptyList(),
    val allowAutomation: Boolean = false,
    val createdAt: Long = 0L,
    val lastUsedAt: Long = 0L,
    /** When set, the entry is a session entry (see [isSession]). */
    val session: SessionData? = null,
    val autoSync: Boolean = false,
) {
    /**
     * Has no backing field, so it is never serialized and always follows session.
     */
    val isSession: Boolean get() = session != null

    /** Prints only the id; the other fields are left out. */
    override fun toString(): String = "VaultEntry(id=" + id + ")"
}

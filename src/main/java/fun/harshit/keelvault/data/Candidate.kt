/*
 * Plain serializable record pairing a site label and its origins with one username.
 */
package `fun`.harshit.keelvault.data

import kotlinx.serialization.Serializable

/**
 * When decoded input has no kind, it falls back to "login".
 */
@Serializable
data class Candidate(
    val id: String,
    val siteLabel: String,
    val origins: List<String>,
    val username: String,
    val kind: String = "login",
)

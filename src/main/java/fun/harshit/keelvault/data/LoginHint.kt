/*
 * Serializable record tying an id, username and fp to origin strings.
 */
package `fun`.harshit.keelvault.data

import kotlinx.serialization.Serializable

@Serializable
data class LoginHint(val id: String, val origins: List<String>, val username: String, val fp: String)

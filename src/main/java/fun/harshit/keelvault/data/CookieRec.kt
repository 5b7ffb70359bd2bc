package `fun`.harshit.keelvault.data

import kotlinx.serialization.Serializable

/**
 * Omitted fields decode to defaults: path "/", expires 0, secure true, httpOnly false.
 */
@Serializable
data class CookieRec(
    val name: String,
    val value: String,
    val domain: String,
    val path: String = "/",
    val expires: Long = 0,
    val secure: Boolean = true,
    val httpOnly: Boolean = false,
    val sameSite: String = "",
) {
    // Shows only name and domain, leaving the cookie value out.
    override fun toString(): String = "CookieRec($name@$domain)"
}

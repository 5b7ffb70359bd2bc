/*
 * Builds an AddPrefill, or returns null if the origin is missing or won't parse, or the trimmed
 * username is too long or has control characters.
 */
package `fun`.harshit.keelvault.bridge

import `fun`.harshit.keelvault.data.Origin

/** Validates the params for an add-login prefill. */
object AddLink {
    fun from(origin: String?, username: String?, automation: String? = null): AddPrefill? {
        val o = origin?.let { Origin.parse(it) } ?: return null
        val u = (username ?: "").trim()
        if (u.length > LoginLogic.MAX_USER) return null
        if (u.any { it.code < 0x20 || it == '\u007F' }) return null
        // automation is true only for the exact string "1".
        return AddPrefill(o, u, automation == "1")
    }
}

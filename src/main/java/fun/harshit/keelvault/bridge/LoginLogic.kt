package `fun`.harshit.keelvault.bridge

import `fun`.harshit.keelvault.data.LoginHint
import `fun`.harshit.keelvault.data.Origin
import `fun`.harshit.keelvault.data.VaultEntry
import java.security.MessageDigest

object LoginLogic {

    /** Usernames match ignoring surrounding whitespace and case. */
    fun sameUser(entryUser: String, given: String): Boolean =
        entryUser.trim().equals(given.trim(), ignoreCase = true)

    /**
     * How [username]/[password] compare to the logins known for this origin:
     *  - NONE : no hint for this username at a matching origin
     *  - SAME : a matching hint's fingerprint equals the fingerprint of [password]
     *  - CHANGED : matching hints exist, but none has this password
     */
    fun status(hints: List<LoginHint>, origin: Origin,
               username: String, password: String): CredStatus {
        val e = hints.filter { hint ->
            sameUser(hint.username, username) &&
                Origin.matchesAny(hint.origins, origin)
        }
        return when {
            e.isEmpty() -> CredStatus.NONE
            // Each fingerprint is salted with its own hint's id, so the same password gives a
            // different fp per entry and is hashed once per matching hint.
            e.any { it.fp == fp(it.id, password) } -> CredStatus.SAME
            else -> CredStatus.CHANGED
        }
    }

    /** Whether a save creates a new entry, changes nothing, or updates the first matching entry. */
    fun decide(entries: List<VaultEntry>, origin: Origin, username: String, password: String): SaveDecision {
        // Plaintext passwords are compared; when several entries match, the first in list order is
        // the one updated.
        val e = entries.filter { sameUser(it.username, username) && Origin.matchesAny(it.origins, origin) }
        return when {
            e.isEmpty() -> SaveDecision.New
            e.any { it.password == password } -> SaveDecision.Unchanged
            else -> SaveDecision.Update(e.first().id)
        }
    }

    /** Entries with a password for this origin, sorted by username, then site label. */
    fun matching(entries: List<VaultEntry>, origin: Origin): List<VaultEntry> =
        entries.filter { it.password.isNotEmpty() && Origin.matchesAny(it.origins, origin) }
            .sortedWith(compareBy({ it.username.lowercase() }, { it.siteLabel.lowercase() }))

    /** Site label: the host without a leading "www.". */
    fun labelFor(origin: Origin): String = origin.host.removePrefix("www.")

    /** SHA-256("kv-fp|id|password"), first 6 bytes as 12 hex chars; compared with [LoginHint.fp]. */
    fun fp(entryId: String, password: String): String {
        // A new digest per call, since MessageDigest instances are not thread-safe.
        val md = MessageDigest.getInstance("SHA-256")
        val h = md.digest("kv-fp|$entryId|$password".toByteArray(Charsets.UTF_8))
        // 6 bytes give 12 hex chars (48 bits); "%02x" pads, so byte 0x0a becomes "0a".
        return h.take(6).joinToString("") { b -> "%02x".format(b) }
    }

    /** Whether a login may be stored for this origin; without hints, any stored entry counts. */
    fun mayHave(hints: List<LoginHint>, total: Int, origin: Origin): Boolean = when {
        // Without hints the origin cannot be checked, so any stored entry answers yes and total 0
        // answers no.
        hints.isEmpty() -> total > 0
        else -> hints.any { Origin.matchesAny(it.origins, origin) }
    }

    /** Validates a bridge request; the origin must carry no path, query or fragment. */
    fun parse(action: String?, origin: String?, username: String?, password: String?): BridgeReq {
        if (origin == null) return BridgeReq.Bad("origin")
        val o = Origin.parse(origin)
            ?: return BridgeReq.Bad("origin")
        val rest = origin.trim().removePrefix("https://")
        if ('/' in rest || '?' in rest || '#' in rest) return BridgeReq.Bad("origin")
        return when (action) {
            Bridge.ACTION_FILL -> BridgeReq.Fill(o)
            Bridge.ACTION_SAVE -> run {
                // The username is trimmed before its checks, but the password is not, so its
                // whitespace is kept.
                val u = username?.trim().orEmpty()
                val p = password.orEmpty()
                when {
                    u.isEmpty() || u.length > MAX_USER || !u.clean() -> BridgeReq.Bad("username")
                    // NUL is the only character refused in passwords; other control characters
                    // pass.
                    p.isEmpty() || p.length > MAX_PASS || '\u0000' in p -> BridgeReq.Bad("password")
                    else -> BridgeReq.Save(o, u, p)
                }
            }
            else -> BridgeReq.Bad("action")
        }
    }

    /** No control characters or DEL. */
    private fun String.clean(): Boolean = none { u -> u.code < 0x20 || u.code == 0x7f }

    /**
     * Limits count UTF-16 chars, measured after trimming for the username.
     */
    const val MAX_USER = 256
    const val MAX_PASS = 1024
}

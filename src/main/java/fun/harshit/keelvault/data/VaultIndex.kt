/*
 * Summarises a vault entry list: counts all entries and those with a non-blank TOTP secret, and
 * builds filtered lists of automation candidates, login hints and session hints.
 */
package `fun`.harshit.keelvault.data

import `fun`.harshit.keelvault.bridge.LoginLogic
import kotlinx.serialization.Serializable

/** Automation-only projection of the vault entries. */
@Serializable
data class VaultIndex(
    val total: Int = 0,
    val withTotp: Int = 0,
    val automation: List<Candidate> = emptyList(),
    val logins: List<LoginHint> = emptyList(),
    val sessions: List<SessionHint> = emptyList(),
) {
    companion object {
        fun of(entries: List<VaultEntry>) = VaultIndex(
            total = entries.size,
            withTotp = entries.count { !it.totpSecret.isNullOrBlank() },
            automation = entries.filter { it.allowAutomation }.map {
                // Only entries that allow automation are included, and each is tagged "session" or
                // "login" by isSession.
                Candidate(it.id, it.siteLabel, it.origins, it.username, if (it.isSession) "session" else "login")
            },
            logins = entries.filter { !it.isSession && it.password.isNotEmpty() && it.origins.isNotEmpty() }.map {
                // Hints carry the LoginLogic.fp result of id and password, not the password
                // itself.
                LoginHint(it.id, it.origins, it.username, LoginLogic.fp(it.id, it.password))
            },
            sessions = entries.filter { it.isSession }.map {
                // A session entry whose session is null throws here.
                SessionHint(it.id, it.origins, it.autoSync, it.session!!.capturedAt, it.session.expiresAt)
            },
        )
    }
}

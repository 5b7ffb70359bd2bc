package `fun`.harshit.keelvault.bridge

import `fun`.harshit.keelvault.data.CookieRec
import `fun`.harshit.keelvault.data.Origin
import `fun`.harshit.keelvault.data.SessionData
import `fun`.harshit.keelvault.data.SessionHint
import `fun`.harshit.keelvault.data.VaultEntry
import `fun`.harshit.keelvault.data.vaultJson
import java.util.UUID

/**
 * Session capture logic: cookie cleaning, origin gating and expiry.
 */
object SessionLogic {

    /** Session state of an origin: none stored, stored with auto-sync, or stored. */
    enum class State { NONE, AUTO, KNOWN }

    fun status(hints: List<SessionHint>, origin: Origin): State {
        val match = hints.filter { Origin.matchesAny(it.origins, origin) }
        return when {
            match.isEmpty() -> State.NONE
            // AUTO wins if any matching hint auto-syncs.
            match.any { it.autoSync } -> State.AUTO
            else -> State.KNOWN
        }
    }

    /** Confirmation is needed unless consent is "always"/"global" or the existing entry auto-syncs. */
    fun needsConfirm(existing: VaultEntry?, consent: String?): Boolean =
        !(consent == "always" || consent == "global") &&
            existing?.autoSync != true

    /** Session entries matching this origin. */
    fun matching(entries: List<VaultEntry>, origin: Origin): List<VaultEntry> =
        entries.filter { it.isSession && Origin.matchesAny(it.origins, origin) }

    /** This origin's session entry: an exact origin match first, else any matching origin. */
    fun sessionFor(entries: List<VaultEntry>, origin: Origin): VaultEntry? =
        entries.firstOrNull { e ->
            e.isSession &&
                e.origins.any { Origin.parse(it) == origin }
        } ?: entries.firstOrNull { e ->
            e.isSession && Origin.matchesAny(e.origins, origin)
        }

    /**
     * Refreshes the session entry stored for exactly this origin, or appends
     * a new session entry when there is none.
     */
    fun upsert(entries: List<VaultEntry>, origin: Origin, data: SessionData,
               autoSync: Boolean, now: Long): Upsert {
        // Exact origin equality, not matchesAny, so a session stored under a related origin is
        // left alone and a new entry is appended.
        val existing = entries.firstOrNull { e ->
            e.isSession &&
                e.origins.any { Origin.parse(it) == origin }
        }
        return if (existing != null) {
            val updated = existing.copy(
                lastUsedAt = now, session = data,
                autoSync = existing.autoSync || autoSync)
            // The entry is replaced in place, keeping list order.
            Upsert(entries.map { if (it.id == existing.id) updated else it },
                existing.id, refreshed = true)
        } else {
            val e = VaultEntry(
                id = UUID.randomUUID().toString(),
                siteLabel = "${LoginLogic.labelFor(origin)} (session)",
                origins = listOf(origin.toString()),
                createdAt = now, session = data, autoSync = autoSync)
            Upsert(entries + e, e.id, refreshed = false)
        }
    }

    class Upsert(val list: List<VaultEntry>, val id: String, val refreshed: Boolean)

    /** Has cookies and is not expired. */
    fun usable(data: SessionData, now: Long): Boolean =
        data.cookies.isNotEmpty() && !expired(data, now)

    // ── input limits ──
    const val MAX_COOKIES = 150
    /**
     * The limit counts name plus value chars.
     */
    const val MAX_COOKIE_CHARS = 4096
    const val MAX_JSON = 200_000
    /**
     * 30 days = 2,592,000,000 ms.
     */
    const val STALE_MS = 30L * 24 * 60 * 60 * 1000 // no-expiry session cookies

    /** Identity-provider hosts whose cookies may be kept alongside the site's. */
    val IDP_HOSTS = setOf(
        "accounts.google.com", "login.microsoftonline.com", "login.live.com",
        "github.com", "appleid.apple.com", "www.facebook.com", "facebook.com")

    /** Lowercase host without surrounding whitespace or a leading dot. */
    private fun hostOf(domain: String): String {
        return domain.trim().removePrefix(".").lowercase()
    }

    /**
     * Accepts cookie domains sharing the site's registrable domain, plus
     * known IdP hosts listed in [idp].
     */
    fun domainAllowed(site: Origin, domain: String, idp: Collection<String>): Boolean {
        val host = hostOf(domain)
        // Whitespace, control characters, '/' and ':' are refused, so no path or port can ride in
        // the domain.
        if (host.isEmpty() || host.any { it.code < 0x21 || it == '/' || it == ':' }) return false
        // An IdP host is kept only if it is both requested in idp and in IDP_HOSTS.
        if (host in idp && host in IDP_HOSTS) return true
        // Compare registrable domains; a bare public suffix is refused.
        val cap = Origin.registrable(site.host) ?: return host == site.host
        val dom = Origin.registrable(host) ?: return false
        return dom == cap && !Origin.isPublicSuffix(host)
    }

    fun forOrigin(data: SessionData, origin: Origin): List<CookieRec> =
        data.cookies.filter { domainAllowed(origin, it.domain, data.idp) }

    /** Drops malformed, oversized and cross-host cookies, normalizes domains and
     *  bounds sizes; null when no cookie remains. */
    fun clean(site: Origin, raw: SessionData, now: Long): SessionData? {
        // Requested IdP hosts are normalized and restricted to IDP_HOSTS, so an unlisted host
        // never reaches domainAllowed.
        val idp = raw.idp.map { hostOf(it) }.filter { it in IDP_HOSTS }.distinct()
        // Cookies with the same name, host and path are deduplicated and the last one wins; the
        // 150 cap applies after that.
        val cookies = raw.cookies
            .filter { it.name.isNotEmpty() && it.name.length + it.value.length <= MAX_COOKIE_CHARS }
            .filter { c ->
                // No control characters; names also without space, ';' or '=', values without ';'.
                c.name.all { it.code >= 0x21 && it != ';' && it != '=' } &&
                    c.value.all { it.code >= 0x20 && it != ';' }
            }
            .filter { c ->
                c.path.startsWith("/") && c.path.length <= 200 &&
                    domainAllowed(site, c.domain, idp)
            }
            .associateBy({ "${it.name}|${hostOf(it.domain)}|${it.path}" }, { it.copy(domain = hostOf(it.domain)) })
            .values
            .take(MAX_COOKIES)
        if (cookies.isEmpty()) return null
        // Latest positive expiry, e.g. 0, 100, 50 gives 100; 0 means no cookie had one.
        val expires = cookies.mapNotNull { it.expires.takeIf { e -> e > 0 } }.maxOrNull() ?: 0L
        // Only the first 50 storage entries are considered, so oversized ones can leave fewer than
        // 50.
        return SessionData(
            cookies = cookies,
            localStorage = raw.localStorage.entries.take(50)
                .filter { it.key.length < 200 && it.value.length < 4000 }
                .associate { it.key to it.value },
            capturedAt = now, expiresAt = expires, source = "keelbrowser", idp = idp)
    }

    /**
     * expiresAt 0 never expires here, and a session is expired only when expiresAt is strictly
     * before now.
     */
    fun expired(data: SessionData, now: Long): Boolean =
        data.expiresAt in 1..<now

    /**
     * Sessions without any expiry become stale 30 days after capture.
     */
    fun stale(data: SessionData, now: Long): Boolean =
        expired(data, now) ||
            (data.expiresAt == 0L && now - data.capturedAt > STALE_MS)

    fun encode(data: SessionData): String = vaultJson.encodeToString(SessionData.serializer(), data)

    /** Parses and cleans captured session JSON; null when malformed, oversized or empty after cleaning. */
    fun parse(json: String?, site: Origin, now: Long): SessionData? {
        // Length is checked before decoding to bound parsing work.
        if (json.isNullOrEmpty() || json.length > MAX_JSON) return null
        // Any decode failure yields null instead of propagating.
        val raw = try { vaultJson.decodeFromString(SessionData.serializer(), json) }
            catch (_: Exception) { return null }
        return clean(site, raw, now)
    }
}

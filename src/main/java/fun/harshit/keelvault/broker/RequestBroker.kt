/*
 * Gates incoming automation requests and turns an approved one into a sealed credential envelope.
 * submit runs a fixed series of checks, then stores a Pending in the live map, keyed by request
 * id. approve, deny and sweep later move that entry to APPROVED, DENIED or EXPIRED. After each
 * change, publish pushes the still-pending subset to the pending StateFlow. Every outcome,
 * including each rejection, is written to the audit log. The rate limiter is consulted in submit
 * and informed of results in approve and deny. Each method that reads or changes live is
 * synchronized on the broker instance.
 */
package `fun`.harshit.keelvault.broker

import `fun`.harshit.keelvault.bridge.SessionLogic
import `fun`.harshit.keelvault.crypto.Envelope
import `fun`.harshit.keelvault.crypto.TotpSpec
import `fun`.harshit.keelvault.data.AuditEvent
import `fun`.harshit.keelvault.data.AuditLog
import `fun`.harshit.keelvault.data.Candidate
import `fun`.harshit.keelvault.data.CookieRec
import `fun`.harshit.keelvault.data.Origin
import `fun`.harshit.keelvault.data.VaultEntry
import `fun`.harshit.keelvault.data.VaultIndex
import `fun`.harshit.keelvault.data.VaultSettings
import `fun`.harshit.keelvault.data.vaultJson
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Holds the incoming-request state machine and turns a saved entry into a sealed envelope. A
 * request is accepted only if the origin matches the entry's allowlist; approving re-checks
 * that (plus the request deadline and the global pause).
 */
class RequestBroker(
    private val settings: VaultSettings,
    private val audit: AuditLog,
    private val index: () -> VaultIndex,
    private val clock: () -> Long = System::currentTimeMillis,
    private val limiter: RateLimiter = RateLimiter(),
    private val maxPending: Int = 5,
) {
    /**
     * Holds pending and finished requests in insertion order, keyed by request id. Finished ones
     * stay until sweep drops them ten minutes past their deadline.
     */
    private val live = LinkedHashMap<String, Pending>()
    /**
     * Request ids already submitted, oldest first, so first() is the one evicted.
     */
    private val seen = LinkedHashSet<String>()

    /**
     * Contains only PENDING entries; it is recomputed by publish rather than edited in place.
     */
    private val _pending = MutableStateFlow<List<Pending>>(emptyList())
    val pending: StateFlow<List<Pending>> get() = _pending

    /**
     * The id is recorded as seen before any other check, so a request rejected for any reason
     * still blocks a later resubmission of the same id. The limiter is consulted only after every
     * other check has passed.
     */
    @Synchronized
    fun submit(req: BrokerRequest): Submit {
        val now = clock()
        if (!seen.add(req.requestId)) return reject(req, "duplicate")
        // Bound the replay set.
        while (seen.size > 500) seen.remove(seen.first())

        // A deadline equal to now already counts as expired.
        if (req.deadline <= now) return reject(req, "expired")
        if (settings.paused) return reject(req, "paused")
        if (req.kind == Kind.otp) return reject(req, "unsupported")
        // Only PENDING entries count: with maxPending 5 and five awaiting a decision, a sixth is
        // rejected even though finished entries are still in live.
        if (live.values.count { it.state == PState.PENDING } >= maxPending) return reject(req, "rate_limited")

        val cands = candidates(req)
        if (cands.isEmpty()) return reject(req, "no_match")

        // The limiter returns a reason to reject with, or null to proceed; it is keyed by the
        // origin's string form.
        limiter.acquire(req.origin.toString(), now)?.let { return reject(req, it) }

        val p = Pending(req, cands)
        live[req.requestId] = p
        publish()
        return Submit.Accepted(p)
    }

    /** Vault entries eligible for this request (right kind + origin on the allowlist, narrowed by the account hint). */
    fun candidates(req: BrokerRequest): List<Candidate> {
        // Every kind other than session, totp included, is matched against index entries of kind
        // "login".
        val kindCode = if (req.kind == Kind.session) "session" else "login"
        // The index is fetched on each call, so matching uses the current automation list.
        return index().automation
            .filter { it.kind == kindCode && Origin.matchesAny(it.origins, req.origin) }
            .let { all ->
                if (req.accountHint.isBlank()) all
                else all.filter {
                    it.username.contains(req.accountHint, ignoreCase = true) ||
                        it.siteLabel.contains(req.accountHint, ignoreCase = true)
                }
            }
    }

    /**
     * Approval re-validates everything, because the entry or settings may have changed since
     * submit. load supplies the full entry, and onUsed runs only on success, with the entry id and
     * approval time.
     */
    @Synchronized
    fun approve(
        requestId: String,
        entryId: String,
        load: (String) -> VaultEntry?,
        onUsed: (String, Long) -> Unit = { _, _ -> },
    ): ServerResponse {
        val now = clock()
        // An unknown or already decided request gets "unknown" without logging or any state
        // change.
        val p = live[requestId]?.takeIf { it.state == PState.PENDING } ?: return ServerResponse(requestId, false, "unknown", null)
        val req = p.req

        // Marks the request DENIED and audits the reason; unlike deny, it does not report to the
        // limiter.
        fun fail(reason: String): ServerResponse {
            live[requestId] = p.with(PState.DENIED); publish()
            log(req, reason); return ServerResponse(requestId, false, reason, null)
        }

        // Expiry is recorded as EXPIRED rather than DENIED.
        if (req.deadline <= now) { live[requestId] = p.with(PState.EXPIRED); publish(); log(req, "expired"); return ServerResponse(requestId, false, "expired", null) }
        if (settings.paused) return fail("paused")
        // The chosen entry must be one offered at submit time, and after loading it must still
        // allow automation for this origin.
        if (p.candidates.none { it.id == entryId }) return fail("no_match")
        val entry = load(entryId) ?: return fail("no_match")
        if (!entry.allowAutomation || !Origin.matchesAny(entry.origins, req.origin)) return fail("no_match")

        // buildJsonObject is inline, so each return fail(...) inside the builder exits approve
        // with that failure.
        val payload = buildJsonObject {
            put("requestId", requestId)
            put("origin", req.origin.toString())
            put("kind", req.kind.name)
            when (req.kind) {
                Kind.session -> {
                    val s = entry.session ?: return fail("no_match")
                    if (!SessionLogic.usable(s, now)) return fail("session_expired")
                    // Only the cookies that SessionLogic.forOrigin selects for the request origin
                    // are sent.
                    put("cookies", vaultJson.encodeToJsonElement(
                        ListSerializer(CookieRec.serializer()),
                        SessionLogic.forOrigin(s, req.origin),
                    ))
                    put("capturedAt", s.capturedAt)
                    put("expiresAt", s.expiresAt)
                    if (s.localStorage.isNotEmpty()) {
                        put("localStorage", vaultJson.encodeToJsonElement(
                            MapSerializer(String.serializer(), String.serializer()), s.localStorage))
                    }
                }
                Kind.login -> {
                    put("username", entry.username)
                    put("password", entry.password)
                    // For login, TOTP is optional: a missing or unparsable secret just omits
                    // "totp" instead of failing.
                    if (req.includeTotp) {
                        val spec = TotpSpec.parse(entry.totpSecret ?: "")
                        if (spec != null) put("totp", spec.code(now))
                    }
                }
                // For totp and otp, the code is the whole point, so an unparsable or absent secret
                // fails with no_totp.
                Kind.totp, Kind.otp -> {
                    val spec = TotpSpec.parse(entry.totpSecret ?: "") ?: return fail("no_totp")
                    put("code", spec.code(now))
                    put("secondsLeft", spec.secondsLeft(now))
                }
            }
        }

        // The payload is sealed as UTF-8 JSON to the request's serverPub, bound to requestId. Any
        // exception becomes bad_key and denies the request.
        val env = try {
            Envelope.seal(req.serverPub, requestId, payload.toString().toByteArray(Charsets.UTF_8))
        } catch (e: Exception) { return fail("bad_key") }

        // State changes before the limiter, audit and onUsed steps; the audit records the entry's
        // username as the account.
        live[requestId] = p.with(PState.APPROVED); publish()
        limiter.result(req.origin.toString(), true, now)
        log(req, "approved", entry.username)
        onUsed(entry.id, now)
        return ServerResponse(requestId, true, "approved", env)
    }

    /** Deny a pending request; records the outcome and returns the rejection to post back. */
    @Synchronized
    fun deny(requestId: String): ServerResponse? {
        // Returns null for unknown or already decided ids, so the caller has nothing to post.
        val p = live[requestId]?.takeIf { it.state == PState.PENDING } ?: return null
        live[requestId] = p.with(PState.DENIED); publish()
        limiter.result(p.req.origin.toString(), false, clock())
        log(p.req, "denied")
        return ServerResponse(requestId, false, "denied", null)
    }

    /**
     * Returns entries in any state, until sweep removes them.
     */
    @Synchronized fun get(requestId: String): Pending? = live[requestId]

    /** Expire overdue pending requests; returns rejection responses for the server. */
    @Synchronized
    fun sweep(): List<ServerResponse> {
        val now = clock()
        val out = ArrayList<ServerResponse>()
        for ((id, p) in live.toList()) {
            if (p.state == PState.PENDING && p.req.deadline <= now) {
                live[id] = p.with(PState.EXPIRED)
                log(p.req, "expired")
                out.add(ServerResponse(id, false, "expired", null))
            }
            // Drop finished requests from memory once they're well past the deadline.
            if (p.state != PState.PENDING && now - p.req.deadline > 10 * 60_000) live.remove(id)
        }
        publish()
        return out
    }

    private fun reject(req: BrokerRequest, why: String): Submit.Rejected {
        // The request's own reason text goes into the audit detail. Rejected requests never enter
        // live, so they never appear as pending.
        log(req, why, detail = req.reason)
        return Submit.Rejected(ServerResponse(req.requestId, false, why, null))
    }

    private fun publish() { _pending.value = live.values.filter { it.state == PState.PENDING } }

    private fun log(req: BrokerRequest, outcome: String, account: String = "", detail: String = "") {
        // The timestamp comes from a fresh clock() call, not from the caller's now.
        audit.add(AuditEvent(clock(), req.requestId, req.origin.toString(), req.kind.name, outcome, account, detail))
    }
}

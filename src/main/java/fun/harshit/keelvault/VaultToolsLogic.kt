/*
 * Turns the vault index, settings and audit events into short plain-text replies. It reads no
 * global state, since everything arrives as parameters. Lists are capped through ToolKit.capList.
 */
package `fun`.harshit.keelvault

import `fun`.harshit.keelvault.data.AuditEvent
import `fun`.harshit.keelvault.data.AuditLog
import `fun`.harshit.keelvault.data.Candidate
import `fun`.harshit.keelvault.data.VaultIndex
import `fun`.harshit.keelvault.data.VaultSettings
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object VaultToolsLogic {

    fun sites(index: VaultIndex): String {
        // This catches an empty list before capList runs, so the reply is never blank.
        if (index.automation.isEmpty()) return "No entries are enabled for Jarvis."
        return ToolKit.capList(index.automation, max = 40, line = { c: Candidate ->
            "${c.siteLabel}: ${c.origins.joinToString(", ").ifEmpty { "no origin" }}"
        })
    }

    fun audit(events: List<AuditEvent>, count: Int): String {
        if (events.isEmpty()) return "No requests yet."
        // count is clamped before take. For example, 0 becomes 1 and 80 becomes 50.
        return ToolKit.capList(events.take(count.coerceIn(1, 50)), max = 50, line = { e: AuditEvent ->
            "${fmt(e.at)} ${e.outcome} ${e.kind} ${e.origin}"
        })
    }

    /**
     * Locale.US keeps month names in English. The time uses the device's default time zone.
     */
    private fun fmt(at: Long): String =
        SimpleDateFormat("MMM d HH:mm", Locale.US).format(Date(at))

    fun summary(
        index: VaultIndex,
        settings: VaultSettings,
        log: AuditLog,
        now: Long,
        pendingCount: Int,
    ): String {
        // The window is 86,400,000 ms. An event exactly 24 hours old is left out, because the test
        // is strictly less than.
        val recent = log.all().filter { now - it.at < 24 * 60 * 60_000L }
        return buildString {
            append("Keel Vault: ")
            append(index.total).append(" entries, ")
            append(index.automation.size).append(" allow Jarvis, ")
            append(index.withTotp).append(" with a one-time-code secret. ")
            append("Jarvis access is ").append(if (settings.paused) "PAUSED" else "active").append(". ")
            append(pendingCount).append(" waiting for your approval. ")
            append("Last 24 hours: ")
            append(recent.count { it.outcome == "approved" }).append(" approved, ")
            append(recent.count { it.outcome == "denied" }).append(" denied, ")
            // Every other outcome lands in this bucket. That includes the "paused" and "resumed"
            // events the tools write.
            append(recent.count { it.outcome !in setOf("approved", "denied") }).append(" refused or expired.")
        }
    }
}

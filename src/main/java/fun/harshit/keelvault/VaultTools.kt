/*
 * Five assistant tools that report on or change vault access through the shared Env objects. The
 * read tools pass current state to VaultToolsLogic for formatting. Pause and resume flip
 * Env.settings.paused and each add an audit event. Pause also denies every pending broker request,
 * sends each resulting response on Env.scope without blocking, and cancels its notification.
 * Resuming needs the "sensitive" level, while pausing needs only "write". ALL exposes the five
 * tools in a fixed order.
 */
package `fun`.harshit.keelvault

import `fun`.harshit.keelvault.broker.ServerResponse
import `fun`.harshit.keelvault.data.AuditEvent
import `fun`.harshit.keelvault.data.Env
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Vault read-outs and access controls (read, write, sensitive). Never returns a secret. */
object VaultTools {

    /**
     * The clock and the pending count are read here and passed in, so the 24-hour window is
     * measured from the moment of the call.
     */
    private val summary = Tool(
        name = "vault_summary",
        description = "Counts only: entries, how many Jarvis may use, access paused or not, recent approvals. Never secrets.",
        requires = "read",
    ) { _, _ ->
        VaultToolsLogic.summary(
            Env.indexStore.load(),
            Env.settings,
            Env.audit,
            System.currentTimeMillis(),
            Env.broker.pending.value.size,
        )
    }

    private val sites = Tool(
        name = "vault_list_sites",
        description = "Labels and web origins of the logins the owner enabled for Jarvis. No usernames or passwords.",
        requires = "read",
    ) { _, _ -> VaultToolsLogic.sites(Env.indexStore.load()) }

    private val pause = Tool(
        name = "vault_pause",
        description = "Pause all Jarvis access to the vault now; pending requests are refused. The owner can resume it.",
        requires = "write",
    ) { ctx, _ ->
        Env.settings.paused = true
        // The "-" fields mark an event that is not tied to any single request.
        Env.audit.add(
            AuditEvent(
                at = System.currentTimeMillis(),
                requestId = "-",
                origin = "-",
                kind = "-",
                outcome = "paused",
                detail = "via tool",
            ),
        )
        // This walks the pending list as read at this moment. A null from deny means there is
        // nothing to send, but the notification is cancelled either way.
        Env.broker.pending.value.forEach { p ->
            Env.broker.deny(p.req.requestId)?.let { Env.scope.launchSend(it) }
            // Notifier needs the tool's context, which is why this lambda uses ctx and the others
            // ignore it.
            Notifier.cancel(ctx, p.req.requestId)
        }
        "Jarvis access to the vault is paused."
    }

    private val resume = Tool(
        name = "vault_resume",
        description = "Resume Jarvis access to the vault. Each login still needs the owner's approval on the phone.",
        requires = "sensitive",
    ) { _, _ ->
        Env.settings.paused = false
        Env.audit.add(
            AuditEvent(
                at = System.currentTimeMillis(),
                requestId = "-",
                origin = "-",
                kind = "-",
                outcome = "resumed",
                detail = "via tool",
            ),
        )
        "Jarvis access resumed. Every login still asks for approval."
    }

    /**
     * At most 50 events are fetched, and VaultToolsLogic.audit trims them to count. If count is
     * absent, it falls back to 10.
     */
    private val auditRecent = Tool(
        name = "vault_audit_recent",
        description = "Recent credential requests: time, outcome, kind, site. No accounts or secrets.",
        requires = "read",
        params = listOf(ToolParam("count", "integer", "How many, 1 to 50, default 10")),
    ) { _, args -> VaultToolsLogic.audit(Env.audit.recent(50), ToolKit.int(args, "count") ?: 10) }

    val ALL: List<Tool> = listOf(summary, sites, pause, resume, auditRecent)

    /** Sends a denial to the server without blocking the caller. */
    private fun CoroutineScope.launchSend(r: ServerResponse) {
        // launch returns at once, so the tool's reply does not wait for the network send.
        launch { Env.coordinator.send(r) }
    }
}

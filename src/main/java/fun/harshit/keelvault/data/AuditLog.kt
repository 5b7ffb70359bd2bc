package `fun`.harshit.keelvault.data

import kotlinx.serialization.builtins.ListSerializer

/**
 * Journal of vault requests, persisted in [f].
 *
 * Bounded: holds the most recent [cap] events and silently drops the oldest.
 */
class AuditLog(
    private val f: SealedFile?,
    private val cap: Int = 500,
) {
    private val items = ArrayDeque<AuditEvent>()
    private var loaded = false

    @Synchronized
    private fun ensure() {
        if (loaded) return
        // A failed read leaves loaded false: the next access tries again, and nothing is written
        // over the stored history meanwhile. Stored events go before any added since.
        runCatching {
            f?.read()?.let {
                items.addAll(0, vaultJson.decodeFromString<List<AuditEvent>>(String(it, Charsets.UTF_8)))
            }
            loaded = true
        }
    }

    @Synchronized
    fun add(e: AuditEvent) {
        ensure()
        // Cap the detail at 120 characters.
        items.addLast(e.copy(detail = e.detail.take(120)))
        while (items.size > cap) items.removeFirst()
        if (loaded) runCatching {
            f?.let {
                val bytes = vaultJson.encodeToString(ListSerializer(AuditEvent.serializer()), items.toList())
                    .toByteArray(Charsets.UTF_8)
                it.write(bytes)
            }
        }
    }

    /** All events, newest first. */
    @Synchronized
    fun all(): List<AuditEvent> = ensure().let { items.toList().reversed() }

    /** The last [n] events, newest first. */
    @Synchronized
    fun recent(n: Int): List<AuditEvent> = ensure().let { items.toList().takeLast(n).reversed() }
}

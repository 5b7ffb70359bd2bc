package `fun`.harshit.keelvault.broker

/**
 * Per-origin hourly cap, rolling global cap, deny-streak cooldown.
 * State is in-memory.
 */
class RateLimiter(
    private val perOriginPerHour: Int = 6,
    private val globalPer10Min: Int = 12,
    private val denyStreak: Int = 3,
    private val cooldownMs: Long = 15 * 60_000L,
) {
    private val perOrigin = HashMap<String, ArrayDeque<Long>>()
    private val global = ArrayDeque<Long>()
    private val streak = HashMap<String, Int>()
    private val cooldownUntil = HashMap<String, Long>()

    /** @return null if allowed, or a rate_limited/cooldown reason. Allowed calls count. */
    @Synchronized
    @Suppress("MagicNumber")
    fun acquire(origin: String, now: Long): String? {
        // Cooldown is checked first, so blocked calls never enter the windows.
        if ((cooldownUntil[origin] ?: 0L) > now) return "cooldown"
        val q = perOrigin.getOrPut(origin) { ArrayDeque() }
        // Entries exactly one hour old expire, since the test is >=.
        while (q.isNotEmpty() && now - q.first() >= 3_600_000L) q.removeFirst()
        while (global.isNotEmpty() && now - global.first() >= 600_000L) global.removeFirst()
        // Rejected calls are not recorded and do not extend either window.
        if (q.size >= perOriginPerHour || global.size >= globalPer10Min) return "rate_limited"
        q.addLast(now); global.addLast(now)
        return null
    }

    /** Record a user decision for cooldown accounting. */
    @Synchronized
    fun result(origin: String, approved: Boolean, now: Long) {
        if (approved) { streak[origin] = 0; return }
        val s = (streak[origin] ?: 0) + 1
        streak[origin] = s
        // With defaults, three denials in a row at time t block the origin until t + 900000 ms.
        // The streak then restarts from zero.
        if (s >= denyStreak) { cooldownUntil[origin] = now + cooldownMs; streak[origin] = 0 }
    }
}

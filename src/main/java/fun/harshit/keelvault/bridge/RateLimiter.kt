/*
 * Allows at most max calls per sliding window of windowMs, keeping accepted call times
 * oldest-first and evicting expired ones on each check.
 */
package `fun`.harshit.keelvault.bridge

/** Sliding-window rate limiter with an injectable clock. Synchronized. */
class RateLimiter(private val max: Int, private val windowMs: Long,
                  private val now: () -> Long = { System.currentTimeMillis() }) {
    private val times = ArrayDeque<Long>()
    @Synchronized fun allow(): Boolean {
        val t = now()
        while (times.isNotEmpty() && t - times.first() >= windowMs) times.removeFirst()
        // Rejected calls are not recorded; with max=2 and windowMs=1000, calls at 0 and 500 pass,
        // 900 fails, and 1000 passes once 0 expires.
        return if (times.size >= max) false else { times.addLast(t); true }
    }
}

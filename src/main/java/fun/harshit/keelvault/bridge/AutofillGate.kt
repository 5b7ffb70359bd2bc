package `fun`.harshit.keelvault.bridge

/** Per-process rate limit for the autofill surfaces. */
object AutofillGate {
    /**
     * Shared by all autofill surfaces: 10 attempts per 60,000 ms. The state lives in this object,
     * so a new process starts fresh.
     */
    val limiter = RateLimiter(max = 10, windowMs = 60_000L)
}

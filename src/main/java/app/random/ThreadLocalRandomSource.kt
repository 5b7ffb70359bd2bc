package app.random

import java.util.Random

/** Random source backed by a per-thread [Random] instance. */
internal class ThreadLocalRandomSource : RandomSource() {
    /**
     * Each thread lazily gets its own Random, so no instance is ever shared between threads.
     */
    private val randomHolder = object : ThreadLocal<Random>() {
        override fun initialValue(): Random {
            return Random()
        }
    }

    override fun random(): Random = randomHolder.get()
}

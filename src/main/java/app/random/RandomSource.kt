package app.random

import java.util.Random

/** A source of [Random] instances. */
internal abstract class RandomSource {
    abstract fun random(): Random
}

package `fun`.harshit.keelvault.crypto

/** Rough entropy-based strength estimate (score 0..5). */
class Strength(val bits: Int, val score: Int, val label: String)

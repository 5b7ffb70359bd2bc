package `fun`.harshit.keelvault.crypto

import java.security.SecureRandom
import java.util.Random
import kotlin.math.ln

/**
 * Cryptographically-secure password generation (via [SecureRandom]) plus a resistance-to-
 * guessing strength estimate.
 *
 * Ambiguous glyphs (`0 O`, `1 l I`) are omitted from the default alphabets so generated
 * passwords stay readable. Generation guarantees the result contains at least one character
 * from each *required* class and is shuffled, so a 20-char password is not always led by
 * the same four guaranteed characters.
 */
object PasswordGen {
    private const val UPPER = "ABCDEFGHJKLMNPQRSTUVWXYZ"
    private const val LOWER = "abcdefghijkmnopqrstuvwxyz"
    private const val DIGITS = "23456789"
    private const val SYMBOLS = "!@#\$%^&*-_=+?"

    // Default source of randomness for generate.
    private val rng = SecureRandom()

    // Obviously-bad passwords; a password containing one is capped at 20 bits.
    private val common = listOf(
        "password", "qwerty", "letmein", "welcome", "admin", "iloveyou",
        "123456", "abc123", "monkey", "dragon"
    )

    /**
     * Generate a password per [o], guaranteeing at least one character from every required
     * class. The length is [GenOptions.length] clamped to max(required classes, 8)..128.
     * The required characters are placed uniformly at random and the whole string is shuffled,
     * so the result does not start with a predictable run.
     */
    @JvmOverloads fun generate(o: GenOptions, r: Random = rng): String {
        // Required-class pools, in order. Each is guaranteed one character.
        val required = ArrayList<String>(4)
        if (o.upper) required += UPPER
        if (o.lower) required += LOWER
        if (o.digits) required += DIGITS
        if (o.symbols) required += SYMBOLS
        // With no class selected, falls back to lowercase only.
        if (required.isEmpty()) required += LOWER

        // Clamp to [max(requiredCount, 8) .. 128]: never generate shorter than the number
        // of required classes (so every guarantee can be honoured).
        val length = o.length.coerceIn(maxOf(required.size, 8), 128)

        // Classes differ in size, so with all four (24+25+8+13=70 chars) a free slot is a digit
        // only 8/70 of the time.
        val pool = required.joinToString("")
        val chars = ArrayList<Char>(length)

        // One guaranteed character from each required class, the rest from the whole pool.
        for (i in 0 until length) {
            // Slot i below required.size draws from class i, giving each required class its
            // guaranteed character.
            val source = if (i < required.size) required[i] else pool
            chars += source[r.nextInt(source.length)]
        }

        // Fisher–Yates shuffle over the whole character set, including the first `required.size`
        // slots. This scatters the guaranteed characters and removes any leading pattern.
        for (i in chars.size - 1 downTo 0) {
            // Bound i + 1 lets j equal i, which keeps every permutation equally likely.
            val j = r.nextInt(i + 1)
            val tmp = chars[i]; chars[i] = chars[j]; chars[j] = tmp
        }
        return chars.joinToString("")
    }

    fun strength(pw: String): Strength {
        if (pw.isEmpty()) return Strength(0, 0, "Empty")
        var pool = 0
        if (pw.any { it.isLowerCase() }) pool += 26
        if (pw.any { it.isUpperCase() }) pool += 26
        if (pw.any { it.isDigit() }) pool += 10
        // Anything not a letter or digit, spaces included, counts toward the 33-symbol class.
        if (pw.any { !it.isLetterOrDigit() }) pool += 33
        // Bits = length × log2(pool); e.g. 12 lowercase-and-digit chars: 12 × log2 36 ≈ 62.
        var bits = ln(maxOf(pool, 1).toDouble()) * pw.length / ln(2.0)
        // Penalize low variety and obvious runs.
        if (pw.toSet().size < pw.length / 2) bits *= 0.6
        var seq = 0
        for (i in 2 until pw.length) {
            // Counts each window of three chars ascending by one or identical; "abcd" counts 2.
            if ((pw[i] - pw[i - 1] == 1 && pw[i - 1] - pw[i - 2] == 1) ||
                (pw[i] == pw[i - 1] && pw[i] == pw[i - 2])) seq++
        }
        bits -= seq * 3
        // Applied after the other penalties, so any common word caps the score at 1.
        if (common.any { pw.lowercase().contains(it) }) bits = minOf(bits, 20.0)
        // Penalties can push bits negative; clamped to 0, then truncated.
        val b = maxOf(bits, 0.0).toInt()
        return when {
            b < 28 -> Strength(b, 1, "Very weak")
            b < 45 -> Strength(b, 2, "Weak")
            b < 64 -> Strength(b, 3, "Fair")
            b < 90 -> Strength(b, 4, "Strong")
            else -> Strength(b, 5, "Excellent")
        }
    }
}

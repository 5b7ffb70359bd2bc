package `fun`.harshit.keelvault.crypto

/**
 * Rules for generating a password.
 *
 * @param upper require at least one uppercase letter in the result
 * @param lower require at least one lowercase letter
 * @param digits require at least one digit
 * @param symbols require at least one symbol from the safe symbol set
 */
class GenOptions(
    val length: Int = 20,
    val upper: Boolean = true,
    val lower: Boolean = true,
    val digits: Boolean = true,
    val symbols: Boolean = true,
)

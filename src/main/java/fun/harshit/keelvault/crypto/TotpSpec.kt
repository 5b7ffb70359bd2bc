package `fun`.harshit.keelvault.crypto

import java.net.URLDecoder
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** TOTP parameters parsed from an otpauth:// URI or a bare Base32 secret. */
class TotpSpec(
    val secret: ByteArray,
    val digits: Int = 6,
    val period: Int = 30,
    val algo: String = "HmacSHA1",
) {
    fun code(timeMs: Long): String {
        val step = (timeMs / 1000) / period
        val msg = ByteArray(8)
        // Writes the step as an 8-byte big-endian counter.
        for (i in 0 until 8) msg[i] = (step ushr (56 - 8 * i)).toByte()
        val mac = Mac.getInstance(algo).apply { init(SecretKeySpec(secret, algo)) }
        val hash = mac.doFinal(msg)
        // The low nibble of the last hash byte picks the offset (0 to 15), so four bytes from it
        // still fit in a 20-byte SHA-1 hash.
        val off = hash.last().toInt() and 0x0f
        val bin = ((hash[off].toInt() and 0x7f) shl 24) or
                ((hash[off + 1].toInt() and 0xff) shl 16) or
                ((hash[off + 2].toInt() and 0xff) shl 8) or
                (hash[off + 3].toInt() and 0xff)
        var mod = 1
        repeat(digits) { mod *= 10 }
        // With 6 digits, mod is 1000000, and padStart keeps any leading zeros.
        return (bin % mod).toString().padStart(digits, '0')
    }

    /**
     * At 65 seconds with a 30-second period, this gives 30 - 5 = 25.
     */
    fun secondsLeft(timeMs: Long): Int = period - ((timeMs / 1000) % period).toInt()

    companion object {
        fun parse(raw: String): TotpSpec? {
            val text = raw.trim()
            if (text.isEmpty()) return null
            return if (text.startsWith("otpauth://", ignoreCase = true)) {
                val query = text.substringAfter('?', "")
                val params = query.split('&').mapNotNull { part ->
                    part.split('=', limit = 2).takeIf { it.size == 2 }
                        ?.let { it[0].lowercase() to (runCatching { URLDecoder.decode(it[1], "UTF-8") }.getOrNull() ?: return null) }
                }.toMap()
                val secret = Base32.decode(params["secret"] ?: return null) ?: return null
                val algo = when ((params["algorithm"] ?: "SHA1").uppercase()) {
                    "SHA1" -> "HmacSHA1"; "SHA256" -> "HmacSHA256"; "SHA512" -> "HmacSHA512"; else -> return null
                }
                val digits = params["digits"]?.toIntOrNull() ?: 6
                val period = params["period"]?.toIntOrNull() ?: 30
                if (digits !in 6..8 || period !in 5..300) return null
                TotpSpec(secret, digits, period, algo)
            } else {
                Base32.decode(text)?.let { TotpSpec(it) }
            }
        }
    }
}

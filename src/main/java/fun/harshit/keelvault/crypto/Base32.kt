/*
 * Decodes Base32 text by shifting each symbol's 5-bit value into a rolling buffer and emitting a
 * byte whenever 8 or more bits are pending, so trailing bits that never reach a full byte are
 * dropped.
 */
package `fun`.harshit.keelvault.crypto

import java.io.ByteArrayOutputStream

/**
 * RFC 4648 Base32 decoding. Case-insensitive, ignores spaces/dashes/`=` padding.
 * Returns null on any invalid character or empty result.
 */
object Base32 {
    private const val ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567"

    fun decode(raw: String): ByteArray? {
        val s = raw.uppercase().filter { it != ' ' && it != '-' && it != '=' }
        if (s.isEmpty()) return null
        val out = ByteArrayOutputStream()
        var buffer = 0
        var bits = 0
        for (c in s) {
            val v = ALPHABET.indexOf(c)
            if (v < 0) return null
            // Masking to 16 bits loses nothing, since at most 12 bits are ever pending here (7
            // left over plus 5 new).
            buffer = ((buffer shl 5) or v) and 0xFFFF
            bits += 5
            if (bits >= 8) {
                bits -= 8
                out.write((buffer shr bits) and 0xFF)
            }
        }
        return out.toByteArray().takeIf { it.isNotEmpty() }
    }
}

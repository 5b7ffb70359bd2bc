package `fun`.harshit.keelvault.crypto

import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.SecureRandom
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

/**
 * Portable, passphrase-encrypted backups.
 *
 * The blob is fully self-describing, so it still decrypts if the default cost changes:
 *   KVB1 || iterations(4, BE) || salt(16) || AEAD(...)
 *
 * The whole header is bound into the AEAD as AAD, so tampering with the iteration count
 * or salt fails authentication. The key is derived from the passphrase alone via PBKDF2.
 */
object Backup {
    private val MAGIC = "KVB1".toByteArray()
    const val DEFAULT_ITERATIONS = 600_000
    const val MIN_ITERATIONS = 100_000
    private const val MAX_ITERATIONS = 20_000_000
    private val rng = SecureRandom()

    @Throws(GeneralSecurityException::class)
    fun decrypt(pass: CharArray, blob: ByteArray): ByteArray {
        // 4 magic bytes, 20 of iterations and salt, then at least 28 of IV and tag: 52 bytes
        // minimum.
        if (blob.size < MAGIC.size + 20 + 28 || !blob.copyOfRange(0, 4).contentEquals(MAGIC)) {
            throw GeneralSecurityException("Not a Keel Vault backup.")
        }
        // Big-endian, ByteBuffer's default, matching putInt in encrypt.
        val iter = ByteBuffer.wrap(blob, 4, 4).int
        // Checked before deriving, so an edited count can't make PBKDF2 run unbounded; values with
        // the high bit set read as negative and fail here too.
        if (iter !in MIN_ITERATIONS..MAX_ITERATIONS) throw GeneralSecurityException("Bad backup header.")
        val hdrLen = MAGIC.size + 4 + 16
        val aad = blob.copyOfRange(0, hdrLen)
        try {
            // Header bytes 8..23 are the salt.
            val key = derive(pass, aad.copyOfRange(8, hdrLen), iter)
            return Aead.open(key, blob.copyOfRange(hdrLen, blob.size), aad)
        } catch (e: GeneralSecurityException) {
            // Every failure gets one message, so a wrong passphrase and a damaged blob look alike.
            throw GeneralSecurityException("Wrong passphrase or damaged backup.")
        }
    }

    /** Encrypt `plain` with `pass`. */
    fun encrypt(pass: CharArray, plain: ByteArray, iterations: Int = DEFAULT_ITERATIONS): ByteArray {
        require(pass.size >= 8) { "Passphrase must be at least 8 characters." }
        require(iterations >= MIN_ITERATIONS) { "too few iterations" }
        val salt = ByteArray(16).also { rng.nextBytes(it) }
        val aad = ByteBuffer.allocate(MAGIC.size + 20)
            .put(MAGIC).putInt(iterations).put(salt).array()
        return aad + Aead.seal(derive(pass, salt, iterations), plain, aad)
    }

    private fun derive(pass: CharArray, salt: ByteArray, iter: Int): SecretKey {
        // 256-bit output gives an AES-256 key.
        val spec = PBEKeySpec(pass, salt, iter, 256)
        try {
            val f = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
            return SecretKeySpec(f.generateSecret(spec).encoded, "AES")
        } finally {
            spec.clearPassword() // zero the spec's copy of the password
        }
    }
}

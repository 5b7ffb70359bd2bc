package `fun`.harshit.keelvault.crypto

import java.security.GeneralSecurityException
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * AES-GCM with a 12-byte IV, produced and consumed as `IV || CIPHERTEXT || TAG`.
 * The AAD is authenticated together with the ciphertext.
 */
object Aead {
    private const val IV_LEN = 12
    private const val TAG_BITS = 128

    fun seal(key: SecretKey, plain: ByteArray, aad: ByteArray): ByteArray {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, key) // IV auto-generated
        cipher.updateAAD(aad)
        val out = cipher.doFinal(plain)
        return cipher.iv + out
    }

    fun open(key: SecretKey, blob: ByteArray, aad: ByteArray): ByteArray {
        // Minimum is the 12-byte IV plus the 16-byte tag, 28 bytes; an empty plaintext seals to
        // exactly this size.
        if (blob.size < IV_LEN + TAG_BITS / 8) throw GeneralSecurityException("blob too short")
        val iv = blob.copyOfRange(0, IV_LEN)
        val ct = blob.copyOfRange(IV_LEN, blob.size)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(TAG_BITS, iv))
        cipher.updateAAD(aad)
        // doFinal throws AEADBadTagException if the key, IV, AAD or bytes differ from sealing.
        return cipher.doFinal(ct)
    }
}

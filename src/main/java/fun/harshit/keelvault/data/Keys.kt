/*
 * Gets two 256-bit AES keys, used with GCM and no padding for encrypting and decrypting, from the
 * Android Keystore by alias, and generates each one the first time it is asked for. Generation
 * first asks for StrongBox backing and, on any exception, tries again without it. Only the vault
 * key can be deleted, and the next vault() call then generates a new key under the same alias.
 */
package `fun`.harshit.keelvault.data

import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.KeyStore
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

// Two Keystore keys: the vault key requires user authentication, the index key does not.
object Keys {
    private const val VAULT = "kv_vault_v1"
    private const val INDEX = "kv_index_v1"
    /**
     * The time in seconds that the vault key stays usable after a successful authentication.
     */
    private const val AUTH_SECONDS = 30

    fun vault(): SecretKey = get(VAULT, authBound = true)
    fun index(): SecretKey = get(INDEX, authBound = false)

    private fun keyStore(): KeyStore =
        KeyStore.getInstance("AndroidKeyStore").apply { load(null) }

    private fun get(alias: String, authBound: Boolean): SecretKey {
        val ks = keyStore()
        (ks.getKey(alias, null) as? SecretKey)?.let { return it }
        return try {
            make(alias, authBound, strongBox = true)
        } catch (e: Exception) {
            // StrongBox unavailable -> fall back to the device TEE.
            make(alias, authBound, strongBox = false)
        }
    }

    private fun make(alias: String, authBound: Boolean, strongBox: Boolean): SecretKey {
        val spec = KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(256)
        if (authBound) {
            spec.setUserAuthenticationRequired(true)
            // The key stays usable for AUTH_SECONDS after the last successful authentication.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // From API 30, either a strong biometric or the device credential opens the
                // window; older versions use the deprecated duration call.
                spec.setUserAuthenticationParameters(
                    AUTH_SECONDS,
                    KeyProperties.AUTH_BIOMETRIC_STRONG or KeyProperties.AUTH_DEVICE_CREDENTIAL
                )
            } else {
                @Suppress("DEPRECATION")
                spec.setUserAuthenticationValidityDurationSeconds(AUTH_SECONDS)
            }
            // Survive biometric enrollment changes.
            spec.setInvalidatedByBiometricEnrollment(false)
        }
        // Below API 28 no StrongBox request is made, so the fallback in get runs only if
        // generation itself throws.
        if (strongBox && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            spec.setIsStrongBoxBacked(true)
        }
        val gen = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
        gen.init(spec.build())
        return gen.generateKey()
    }

    fun deleteVaultKey() {
        // Any Keystore error is swallowed, so the caller never sees a failure from this call.
        runCatching { keyStore().deleteEntry(VAULT) }
    }
}

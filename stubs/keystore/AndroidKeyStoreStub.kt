// Stand-in for the device's AndroidKeyStore, which Robolectric lacks: a JCA provider by that name
// holding AES keys in memory. Tests and the start register it with AndroidKeyStoreStub.install().
package keystore

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.StrongBoxUnavailableException
import java.io.InputStream
import java.io.OutputStream
import java.security.InvalidAlgorithmParameterException
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

object AndroidKeyStoreStub {
    /** Keys by alias, as a device keeps them across the app's runs. */
    val keys: MutableMap<String, SecretKey> = Collections.synchronizedMap(HashMap())

    fun install() {
        val current = Security.getProvider("AndroidKeyStore")
        if (current is StubProvider) return
        // One from another Robolectric sandbox (another class loader) gives way to this one.
        if (current != null) Security.removeProvider("AndroidKeyStore")
        Security.addProvider(StubProvider())
    }

    class StubProvider : Provider("AndroidKeyStore", "1.0", "in-memory stand-in for the device keystore") {
        init {
            put("KeyStore.AndroidKeyStore", StubKeyStore::class.java.name)
            put("KeyGenerator.AES", StubKeyGenerator::class.java.name)
        }
    }

    class StubKeyGenerator : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null
        private var random = SecureRandom()

        override fun engineInit(random: SecureRandom?) = throw IllegalStateException("needs a KeyGenParameterSpec")
        override fun engineInit(keysize: Int, random: SecureRandom?) = throw IllegalStateException("needs a KeyGenParameterSpec")
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            val s = params as? KeyGenParameterSpec ?: throw InvalidAlgorithmParameterException("not a KeyGenParameterSpec")
            // This stand-in has no StrongBox, like most devices.
            if (s.isStrongBoxBacked) throw StrongBoxUnavailableException()
            spec = s
            random?.let { this.random = it }
        }

        override fun engineGenerateKey(): SecretKey {
            val s = spec ?: throw IllegalStateException("not initialised")
            // The key comes back as a plain SecretKeySpec whose bytes getEncoded exposes, and the
            // spec's purposes and user-authentication settings are never enforced, unlike the
            // device keystore, whose keys cannot be exported and are refused for use until those
            // conditions are met.
            val bytes = ByteArray(s.keySize / 8).also { random.nextBytes(it) }
            return SecretKeySpec(bytes, "AES").also { keys[s.keystoreAlias] = it }
        }
    }

    class StubKeyStore : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String?): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String?): Certificate? = null
        override fun engineGetCreationDate(alias: String?): Date? = null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key as SecretKey
        }
        override fun engineSetKeyEntry(alias: String?, key: ByteArray?, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String?, cert: Certificate?) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = alias in keys
        override fun engineSize(): Int = keys.size
        override fun engineIsKeyEntry(alias: String): Boolean = alias in keys
        override fun engineIsCertificateEntry(alias: String?): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate?): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }
}

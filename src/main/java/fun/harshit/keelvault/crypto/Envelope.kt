/*
 * Seals a plaintext to an X25519 public key and opens it with the matching private key. A fresh
 * ephemeral key pair's shared secret feeds HKDF-SHA256, salted with the ephemeral and server
 * public keys, to derive a 32-byte AES-GCM key. The same request-id info string is used both as
 * the HKDF info and as the AES-GCM associated data. The resulting envelope is a JSON object that
 * carries the ephemeral public key and the ciphertext in Base64.
 */
package `fun`.harshit.keelvault.crypto

import com.google.crypto.tink.subtle.AesGcmJce
import com.google.crypto.tink.subtle.Hkdf
import com.google.crypto.tink.subtle.X25519
import java.security.GeneralSecurityException
import java.util.Base64
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * X25519 + HKDF-SHA256 + AES-256-GCM sealed envelope. The HKDF info binds the request id,
 * so an envelope only opens under the request id it was sealed for.
 */
object Envelope {
    private fun info(requestId: String): ByteArray =
        ("keelvault-envelope-v1|$requestId").toByteArray()

    private fun key(shared: ByteArray, epk: ByteArray, serverPub: ByteArray, requestId: String): ByteArray {
        // An all-zero shared secret is rejected before any key is derived from it.
        if (shared.all { it == 0.toByte() }) throw GeneralSecurityException("degenerate key")
        return Hkdf.computeHkdf("HMACSHA256", shared, epk + serverPub, info(requestId), 32)
    }

    fun decodePub(b64Pub: String): ByteArray {
        val raw = try {
            // URL-safe Base64 is accepted by mapping '-' and '_' to the standard alphabet before
            // decoding.
            Base64.getDecoder().decode(b64Pub.trim().replace('-', '+').replace('_', '/'))
        } catch (e: IllegalArgumentException) {
            throw GeneralSecurityException("bad public key")
        }
        if (raw.size != 32) throw GeneralSecurityException("bad public key")
        return raw
    }

    fun encodePub(p: ByteArray): String = Base64.getEncoder().encodeToString(p)

    fun newServerKeyPair(): Pair<ByteArray, ByteArray> {
        val priv = X25519.generatePrivateKey()
        return Pair(priv, X25519.publicFromPrivate(priv))
    }

    /** Opens a sealed envelope with the server's private key. */
    fun open(serverPriv: ByteArray, envelope: JsonObject, requestId: String): ByteArray {
        // A missing or non-primitive field fails the cast and throws before any decryption
        // happens.
        val epk = Base64.getDecoder().decode((envelope["epk"] as JsonPrimitive).content)
        val ct = Base64.getDecoder().decode((envelope["ct"] as JsonPrimitive).content)
        // The server public key is recomputed from the private key so that the HKDF salt matches
        // the one seal used.
        val serverPub = X25519.publicFromPrivate(serverPriv)
        return AesGcmJce(key(X25519.computeSharedSecret(serverPriv, epk), epk, serverPub, requestId)).decrypt(ct, info(requestId))
    }

    /** Seals a plaintext to the server's public key with a fresh ephemeral key. */
    fun seal(serverPubB64: String, requestId: String, plaintext: ByteArray): JsonObject {
        val serverPub = decodePub(serverPubB64)
        val epkPriv = X25519.generatePrivateKey()
        val epk = X25519.publicFromPrivate(epkPriv)
        val sharedKey = key(X25519.computeSharedSecret(epkPriv, serverPub), epk, serverPub, requestId)
        val ct = AesGcmJce(sharedKey).encrypt(plaintext, info(requestId))
        // The ephemeral private key and the derived key are zeroed once the ciphertext exists,
        // while the public epk bytes are kept for the envelope.
        epkPriv.fill(0)
        sharedKey.fill(0)
        return buildJsonObject {
            put("v", 1)
            put("alg", "x25519-hkdf-sha256-aes256gcm")
            put("epk", Base64.getEncoder().encodeToString(epk))
            put("ct", Base64.getEncoder().encodeToString(ct))
        }
    }
}

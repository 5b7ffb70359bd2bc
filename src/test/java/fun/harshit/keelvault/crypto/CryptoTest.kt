/*
 * Checks Backup's passphrase encryption, TotpSpec's parsing and code generation, and PasswordGen's
 * generator and strength rating, each against fixed inputs. Backup.decrypt reports a wrong
 * passphrase, edited bytes and non-backup input alike through GeneralSecurityException.
 * TotpSpec.parse returns null for the unusable inputs tried here rather than throwing.
 */
package `fun`.harshit.keelvault.crypto

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import java.security.GeneralSecurityException

class CryptoTest {
    @Test
    fun backupOpensWithItsPassphraseOnly() {
        // MIN_ITERATIONS is the lowest count encrypt accepts here, which keeps key derivation in
        // the test quick.
        val blob = Backup.encrypt("correct horse".toCharArray(), "[vault]".toByteArray(), Backup.MIN_ITERATIONS)
        assertArrayEquals("[vault]".toByteArray(), Backup.decrypt("correct horse".toCharArray(), blob))
        val wrong = assertThrows(GeneralSecurityException::class.java) { Backup.decrypt("wrong horse".toCharArray(), blob) }
        assertEquals("Wrong passphrase or damaged backup.", wrong.message)
        // An edited iteration count is part of the authenticated header.
        val edited = blob.copyOf().also { it[7] = (it[7] + 1).toByte() }
        assertThrows(GeneralSecurityException::class.java) { Backup.decrypt("correct horse".toCharArray(), edited) }
        // Bytes that were never a backup are refused the same way as a wrong passphrase.
        assertThrows(GeneralSecurityException::class.java) { Backup.decrypt("x".toCharArray(), "plain text".toByteArray()) }
        // encrypt rejects the passphrase "short" with IllegalArgumentException before any
        // encryption is done.
        assertThrows(IllegalArgumentException::class.java) { Backup.encrypt("short".toCharArray(), ByteArray(1)) }
    }

    @Test
    fun totpFromOtpauthUriAtFixedTime() {
        // RFC 6238 SHA-1 vector: secret "12345678901234567890", T = 59 s.
        val spec = TotpSpec.parse("otpauth://totp/x?secret=GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQ&digits=8&period=30")!!
        assertEquals("94287082", spec.code(59_000L))
        // At 59 s with a 30 s period, the current step ends at 60 s, leaving 1 second.
        assertEquals(1, spec.secondsLeft(59_000L))
        // A bare secret, in lower case with spaces, parses with six digits. The result is the last
        // six digits of the eight-digit value: 94287082 gives 287082.
        assertEquals("287082", TotpSpec.parse("gezd gnbv gy3t qojq gezd gnbv gy3t qojq")!!.code(59_000L))
        assertNull(TotpSpec.parse("otpauth://totp/x?secret=GEZDGNBV&algorithm=MD5"))
        // An unsupported algorithm or digit count yields null, not a spec with defaults.
        assertNull(TotpSpec.parse("otpauth://totp/x?secret=GEZDGNBV&digits=4"))
        assertNull(TotpSpec.parse("not base32!"))
        // A half-typed escape makes the link unreadable, not a crash.
        assertNull(TotpSpec.parse("otpauth://totp/x?secret=GEZDGNBV&issuer=ACME%2"))
    }

    @Test
    fun generatedPasswordsHoldEachChosenClassWithinClampedLength() {
        val all = PasswordGen.generate(GenOptions(length = 24, upper = true, lower = true, digits = true, symbols = true))
        assertEquals(24, all.length)
        assertTrue(all.any { it.isUpperCase() } && all.any { it.isLowerCase() } && all.any { it.isDigit() } && all.any { !it.isLetterOrDigit() })
        val digitsOnly = PasswordGen.generate(GenOptions(length = 3, upper = false, lower = false, digits = true, symbols = false))
        // A requested length of 3 is raised to 8.
        assertEquals(8, digitsOnly.length)
        // Digits are drawn only from 2 to 9, so 0 and 1 never appear.
        assertTrue(digitsOnly.all { it in "23456789" })
        // A requested length of 500 is cut to 128.
        assertEquals(128, PasswordGen.generate(GenOptions(length = 500)).length)
        val none = PasswordGen.generate(GenOptions(upper = false, lower = false, digits = false, symbols = false))
        // With no class chosen, the generator falls back to lowercase letters.
        assertTrue(none.all { it.isLowerCase() })
    }

    @Test
    fun strengthRating() {
        assertEquals("Empty", PasswordGen.strength("").label)
        // A common word with a digit suffix and a repeated letter both score only 1.
        assertEquals(1, PasswordGen.strength("password123").score)
        assertEquals(1, PasswordGen.strength("aaaaaaaa").score)
        assertEquals("Excellent", PasswordGen.strength("Xq7#Lm2@Vr9!Kp4\$Tz8&").label)
    }
}

/*
 * Encrypts card JSON with the RSA public key from a raw resource, then checks the result by
 * decrypting it with a test private key. The padding type, and with it the scheme label, depends
 * on the plaintext length.
 */
package com.yandex.xplat.yandex.pay

import android.app.Application
import android.util.Base64
import com.yandex.xplat.yandex.pay.cardbinding.DefaultCardDataCipher
import encryption.CipherSpec
import encryption.EncryptedCardData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import today.pump.R
import java.security.KeyFactory
import java.security.spec.PKCS8EncodedKeySpec
import javax.crypto.Cipher

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DefaultCardDataCipherTest {
    /**
     * The public key is read from a raw resource while the test runs under the stock Application
     * class.
     */
    private val cipher = DefaultCardDataCipher(RuntimeEnvironment.getApplication().resources, R.raw.card_data_public_key)

    private fun decrypt(encrypted: EncryptedCardData, paddingType: Int): String {
        // The private key is stored as Base64 text of PKCS#8 DER and decoded into an RSA key.
        val der = Base64.decode(javaClass.getResource("/card_data_private_key.pk8.b64")!!.readText(), Base64.DEFAULT)
        val key = KeyFactory.getInstance("RSA").generatePrivate(PKCS8EncodedKeySpec(der))
        // Decryption uses the transformation that CipherSpec gives for the padding type the
        // encryption used.
        val c = Cipher.getInstance(CipherSpec.transformation(paddingType))
        c.init(Cipher.DECRYPT_MODE, key)
        return String(c.doFinal(Base64.decode(encrypted.data, Base64.DEFAULT)))
    }

    @Test
    fun encryptsCardDataWithRawKeyThroughPromise() {
        val data = """{"card_number":"4111111111111111","expiration_month":"12","expiration_year":"30","cvn":"123"}"""
        val encrypted = cipher.encrypt(data).get()
        // The Base64 payload comes back as a single line.
        assertFalse(encrypted.data.contains('\n'))
        assertEquals(CipherSpec.scheme(1), encrypted.scheme)
        assertEquals(data, decrypt(encrypted, 1))
    }

    @Test
    fun switchesPaddingPastBoundOf126Bytes() {
        // A 126-byte plaintext stays on padding type 1 and scheme 1; 127 bytes moves to type 2,
        // and each is decrypted with its own padding.
        val atBound = "a".repeat(126)
        val pastBound = "a".repeat(127)
        val small = cipher.encryptWithPublicKey(atBound.toByteArray())
        val large = cipher.encryptWithPublicKey(pastBound.toByteArray())
        assertEquals(CipherSpec.scheme(1), small.scheme)
        assertEquals(CipherSpec.scheme(2), large.scheme)
        assertEquals(atBound, decrypt(small, 1))
        assertEquals(pastBound, decrypt(large, 2))
    }
}

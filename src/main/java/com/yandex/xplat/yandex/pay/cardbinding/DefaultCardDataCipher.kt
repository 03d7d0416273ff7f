/*
 * Encrypts card data with an RSA public key stored as a raw resource. encrypt returns a Promise
 * that runs an EncryptCardDataAction, given this cipher and the data, on the default scheduler.
 * encryptWithPublicKey does the synchronous work: it reloads the key on every call, picks a
 * padding type from the payload size, and returns Base64 ciphertext with the matching scheme.
 */
package com.yandex.xplat.yandex.pay.cardbinding

import android.content.res.Resources
import android.util.Base64

import encryption.CardDataCipher
import encryption.CipherSpec
import encryption.EncryptCardDataAction
import encryption.EncryptedCardData

import com.yandex.xplat.common.YSError

import java.io.ByteArrayOutputStream
import java.security.KeyFactory
import java.security.interfaces.RSAPublicKey
import java.security.spec.X509EncodedKeySpec

import javax.crypto.Cipher

import core.Promise
import core.Schedulers

/**
 * Default implementation of CardDataCipher.
 */

internal class DefaultCardDataCipher(
    private val resources: Resources,
    private val keyId: Int,
) : CardDataCipher {
    override fun encrypt(data: String): Promise<EncryptedCardData> =
        Promise(Schedulers.defaultScheduler, EncryptCardDataAction(this, data))

    fun encryptWithPublicKey(data: ByteArray): EncryptedCardData {
        val inputStream = resources.openRawResource(keyId)
        // available() only sizes the buffer, which is at least 8192 bytes; the whole stream is
        // still copied.
        val byteArrayOutputStream = ByteArrayOutputStream(maxOf(8192, inputStream.available()))
        inputStream.use { it.copyTo(byteArrayOutputStream, 8192) }

        val bytes = byteArrayOutputStream.toByteArray()
        // The resource must hold an X.509-encoded RSA public key, or key generation or the cast
        // throws.
        val spec = X509EncodedKeySpec(bytes)
        val keyFactory = KeyFactory.getInstance("RSA")
        val publicKey = keyFactory.generatePublic(spec) as RSAPublicKey

        // Pick the padding from the payload size compared with the key's modulus size in bytes
        val paddingType =
            if (data.size > (publicKey.modulus.bitLength() / 8) - 128 - 2) {
                // Example: a 2048-bit key gives 256 - 128 - 2 = 126, so payloads over 126 bytes
                // take type 2.
                2
            } else {
                1
            }

        // The same paddingType picks both this transformation and the returned scheme, keeping
        // them matched.
        val cipher = Cipher.getInstance(CipherSpec.transformation(paddingType))
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)
        val encryptedData = cipher.doFinal(data)

        // NO_WRAP keeps the Base64 text on one line.
        return EncryptedCardData(
            data = Base64.encodeToString(encryptedData, Base64.NO_WRAP),
            scheme = CipherSpec.scheme(paddingType),
        )
    }

    public class CardDataCipherException(message: String, cause: Throwable?) : YSError(message, cause)
}

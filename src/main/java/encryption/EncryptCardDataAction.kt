/*
 * Packages one encryption as a Callable so that Promise can run it on an executor, and the text is
 * UTF-8 encoded first.
 */
package encryption

import com.yandex.xplat.yandex.pay.cardbinding.DefaultCardDataCipher

import java.util.concurrent.Callable

/**
 * Encrypts the UTF-8 bytes of data with the cipher's public key.
 */
internal class EncryptCardDataAction(
    private val cipher: DefaultCardDataCipher,
    private val data: String,
) : Callable<EncryptedCardData> {
    override fun call(): EncryptedCardData = cipher.encryptWithPublicKey(data.toByteArray(Charsets.UTF_8))
}

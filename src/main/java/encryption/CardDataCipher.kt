/*
 * Declares card-data encryption whose result arrives through a blocking Promise.
 */
package encryption

import core.Promise

/**
 * Encrypts card data for the payment backend.
 */
interface CardDataCipher {
    fun encrypt(data: String): Promise<EncryptedCardData>
}

/*
 * Maps a padding type to its JCA transformation and scheme names, and every type except 1 gets
 * PKCS#1.
 */
package encryption

/**
 * The RSA paddings DefaultCardDataCipher picks between. Type 1 is OAEP with SHA-512, which holds
 * at most modulus bytes - 2 * 64 - 2 of payload; type 2 is PKCS#1 v1.5 for larger payloads.
 */
object CipherSpec {
    /**
     * For a 2048-bit key, OAEP with SHA-512 holds 256 - 128 - 2 = 126 payload bytes.
     */
    fun transformation(paddingType: Int): String =
        if (paddingType == 1) "RSA/ECB/OAEPWithSHA-512AndMGF1Padding" else "RSA/ECB/PKCS1Padding"

    fun scheme(paddingType: Int): String =
        if (paddingType == 1) "RSA_OAEP_SHA512" else "RSA_PKCS1"
}

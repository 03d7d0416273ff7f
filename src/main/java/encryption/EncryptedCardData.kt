package encryption

/**
 * The encrypted card data as Base64 text, with the scheme of the padding that produced it.
 */
data class EncryptedCardData(
    val data: String,
    val scheme: String,
)

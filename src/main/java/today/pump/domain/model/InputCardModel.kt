/*
 * Holds the four payment card fields as plain strings, with no validation or parsing.
 */
package today.pump.domain.model

data class InputCardModel(
    val cardNumber: String,
    val cardHolder: String,
    val expirationDate: String,
    val cvv: String
)

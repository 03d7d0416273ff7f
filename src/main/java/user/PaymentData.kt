package user

/** One of the user's cards: its payment system, last digits and the plus points paying with it earns. */
data class PaymentData(
    val cardId: String,
    val network: String,
    val lastDigits: String,
    val plusPoints: Int = 0,
)

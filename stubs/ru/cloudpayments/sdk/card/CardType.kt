// Stand-in for the card type of the CloudPayments card SDK, which no registry serves: only the
// members the app calls, finding the payment system from the card number's leading digits.
package ru.cloudpayments.sdk.card

import today.pump.R

enum class CardType(private val iconRes: Int?) {
    VISA(R.drawable.ic_card_type_visa),
    MASTER_CARD(R.drawable.ic_card_type_mastercard),
    MAESTRO(R.drawable.ic_card_type_maestro),
    MIR(R.drawable.ic_card_type_mir),
    UNKNOWN(null);

    /** The payment system's icon; null for an unknown type. */
    fun getIconRes(): Int? = iconRes

    companion object {
        /** Reads the type from the number's first digits; non-digits are ignored. */
        @JvmStatic
        fun getType(number: String?): CardType {
            val digits = number.orEmpty().filter { it.isDigit() }
            val first2 = digits.take(2).toIntOrNull() ?: -1
            val first4 = digits.take(4).toIntOrNull() ?: -1
            return when {
                digits.startsWith("4") -> VISA
                digits.length >= 4 && first4 in 2200..2204 -> MIR
                first2 in 51..55 || digits.length >= 4 && first4 in 2221..2720 -> MASTER_CARD
                first2 == 50 || first2 in 56..69 -> MAESTRO
                else -> UNKNOWN
            }
        }
    }
}

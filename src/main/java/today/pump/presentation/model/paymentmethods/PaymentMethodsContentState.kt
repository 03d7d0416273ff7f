/*
 * Models content as either Normal with two card strings or one shared Loading object.
 */
package today.pump.presentation.model.paymentmethods

sealed class PaymentMethodsContentState {
    data class Normal(
        val shortNumber: String,
        val cardId: String
    ) : PaymentMethodsContentState()

    object Loading : PaymentMethodsContentState()
}

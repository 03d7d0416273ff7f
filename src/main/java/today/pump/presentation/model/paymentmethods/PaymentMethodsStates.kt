/*
 * Bundles a fetch-cards state and a delete-card state into one immutable data value.
 */
package today.pump.presentation.model.paymentmethods

import np.DeleteCardStates
import op.PaymentCardsStates

data class PaymentMethodsStates(
    val fetchCardsState: PaymentCardsStates.FetchCardsState,
    val deleteCardState: DeleteCardStates.DeleteCardState
)

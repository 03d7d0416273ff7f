/*
 * Bundles three state values into one immutable value; equality, copy and toString cover all three
 * fields.
 */
package today.pump.presentation.model.paymentmethods

import jp.BindingStates
import lp.CardDetailsStates
import mp.InitBindingStates

data class AddCardDetailsStates(
    val detailsState: CardDetailsStates.CardDetailsState,
    val initBindingState: InitBindingStates.InitBindingState,
    val bindingState: BindingStates.BindingState
)

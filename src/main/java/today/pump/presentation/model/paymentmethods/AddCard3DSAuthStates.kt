/*
 * Bundles two state values into one immutable value, compared and copied field by field.
 */
package today.pump.presentation.model.paymentmethods

import ip.PaymentAuthStates
import kp.BindingCheckStates

data class AddCard3DSAuthStates(
    val state: PaymentAuthStates.PaymentAuthState,
    val checkBindingState: BindingCheckStates.BindingCheckState
)

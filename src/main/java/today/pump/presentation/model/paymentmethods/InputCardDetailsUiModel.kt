/*
 * Groups three nullable Editable values so card input travels as one value.
 */
package today.pump.presentation.model.paymentmethods

import android.text.Editable

data class InputCardDetailsUiModel(
    val cardNumber: Editable?,
    val expirationDate: Editable?,
    val cvv: Editable?
)

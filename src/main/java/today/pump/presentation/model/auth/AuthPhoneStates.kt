/*
 * Holds the phone-auth store state with the second auth contract's state in one data-class value,
 * compared field by field.
 */
package today.pump.presentation.model.auth

import phoneauth.PhoneAuthContract
import tinkoffauth.TinkoffAuthContract

data class AuthPhoneStates(
    val store: PhoneAuthContract.StoreState,
    val tinkoffAuthStore: TinkoffAuthContract.TinkoffAuthState
)

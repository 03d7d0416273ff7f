/*
 * Pairs the resend-code state with the auth-code state in one immutable data-class value.
 */
package today.pump.presentation.model.auth

import resendcode.ResendCodeContract
import authcode.AuthCodeContract

data class AuthCodeStates(
    val resendCodeState: ResendCodeContract.ResendCodeState,
    val authState: AuthCodeContract.AuthState
)

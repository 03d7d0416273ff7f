/*
 * Nests the empty PaymentAuthState class, named through PaymentAuthStates.
 */
package ip

interface PaymentAuthStates {
    class PaymentAuthState
}

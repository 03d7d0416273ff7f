/*
 * Namespace for the CheckoutState type, which declares no members.
 */
package checkout

interface CheckoutContract {
    class CheckoutState
}

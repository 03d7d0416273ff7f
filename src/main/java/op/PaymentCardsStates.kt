/*
 * PaymentCardsStates only nests FetchCardsState, a class with no members or parameters.
 */
package op

interface PaymentCardsStates {
    class FetchCardsState
}

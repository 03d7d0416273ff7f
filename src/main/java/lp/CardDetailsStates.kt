/*
 * Nests the empty CardDetailsState class, named through CardDetailsStates.
 */
package lp

interface CardDetailsStates {
    class CardDetailsState
}

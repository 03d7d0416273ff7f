/*
 * Nests the empty BindingState class, named through BindingStates.
 */
package jp

interface BindingStates {
    class BindingState
}

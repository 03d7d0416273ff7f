/*
 * Nests the empty InitBindingState class in InitBindingStates; neither declares any members.
 */
package mp

interface InitBindingStates {
    class InitBindingState
}

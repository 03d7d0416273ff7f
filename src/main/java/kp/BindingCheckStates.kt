/*
 * Nests the empty BindingCheckState class, named through BindingCheckStates.
 */
package kp

interface BindingCheckStates {
    class BindingCheckState
}

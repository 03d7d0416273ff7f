/*
 * Nests the empty Content class, named through DeliveryTimerStates.
 */
package dq

interface DeliveryTimerStates {
    class Content
}

/*
 * Declares an empty OrderState class nested in an empty interface.
 */
package to

interface PumpOrder {
    class OrderState
}

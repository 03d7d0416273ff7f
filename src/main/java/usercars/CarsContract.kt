/*
 * Declares the cars contract, whose state class carries no data.
 */
package usercars

interface CarsContract {
    class CarsState
}

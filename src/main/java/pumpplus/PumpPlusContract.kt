/*
 * PumpPlusContract holds just PumpPlusState, an empty class without fields or methods.
 */
package pumpplus

interface PumpPlusContract {
    class PumpPlusState
}

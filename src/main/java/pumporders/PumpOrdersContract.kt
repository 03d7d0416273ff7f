/*
 * PumpOrdersContract holds just PumpOrdersState, an empty class without fields or methods.
 */
package pumporders

interface PumpOrdersContract {
    class PumpOrdersState
}

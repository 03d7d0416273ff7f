/*
 * RefuelingContract holds just RefuelingState, an empty class without fields or methods.
 */
package refueling

interface RefuelingContract {
    class RefuelingState
}

/*
 * Declares the ultra contract, whose state class carries no data.
 */
package ultra

interface UltraContract {
    class UltraState
}

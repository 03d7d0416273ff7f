/*
 * Declares an empty TinkoffAuthState class nested in an empty interface.
 */
package tinkoffauth

interface TinkoffAuthContract {
    class TinkoffAuthState
}

/*
 * Nests the empty LogoutState class, named through LogoutContract.
 */
package logout

interface LogoutContract {
    class LogoutState
}

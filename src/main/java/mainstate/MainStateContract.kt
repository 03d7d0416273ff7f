/*
 * Declares only the empty MainState class, nested inside the MainStateContract interface.
 */
package mainstate

interface MainStateContract {
    class MainState
}

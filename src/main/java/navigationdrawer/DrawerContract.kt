/*
 * Nests an empty DrawerState class inside DrawerContract; nothing else is declared here.
 */
package navigationdrawer

interface DrawerContract {
    class DrawerState
}

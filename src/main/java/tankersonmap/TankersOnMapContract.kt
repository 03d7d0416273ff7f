/*
 * Declares an empty TankersOnMapStore class nested in an empty interface.
 */
package tankersonmap

interface TankersOnMapContract {
    class TankersOnMapStore
}

/*
 * Namespace for the brand search State type, which declares no members.
 */
package brandsearch

interface VehicleBrandSearch {
    class State
}

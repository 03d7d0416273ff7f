package brandsearch

/**
 * The vehicle brand search, whose store is not in this code: only the type its holder names.
 */
interface VehicleBrandSearch {
    class State
}

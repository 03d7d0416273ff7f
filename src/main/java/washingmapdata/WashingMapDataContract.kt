/*
 * An empty interface whose only member is the memberless class WashingMapDataState.
 */
package washingmapdata

interface WashingMapDataContract {
    class WashingMapDataState
}

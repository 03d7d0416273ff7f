/*
 * OnMapDataContract holds just OnMapDataState, an empty class without fields or methods.
 */
package onmapdata

interface OnMapDataContract {
    class OnMapDataState
}

/*
 * Declares only the empty MapCamState class, nested inside the MapCamContract interface.
 */
package mapcam

interface MapCamContract {
    class MapCamState
}

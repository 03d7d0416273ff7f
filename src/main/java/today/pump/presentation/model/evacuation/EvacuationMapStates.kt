/*
 * Bundles the map camera, evacuation drivers, permissions and GNSS states into one data class, so
 * they can be passed and compared as one value.
 */
package today.pump.presentation.model.evacuation

import gnss.GnssContract.GnssState
import mapcam.MapCamContract.MapCamState
import evacuationdrivers.EvacuationDriversContract.EvacuationDriversState
import permissions.PermissionsContract.PermissionsState

data class EvacuationMapStates(
    val mapCamState: MapCamState,
    val evacuationDriversStore: EvacuationDriversState,
    val permissionsState: PermissionsState,
    val gnssState: GnssState,
)

/*
 * Groups five separate contract states, for permissions, map camera, GNSS, on-map barrels and
 * barrel info, into one immutable value so they travel together.
 */
package today.pump.presentation.model.smartpump

import permissions.PermissionsContract
import mapcam.MapCamContract
import gnss.GnssContract
import onmapbarrels.OnMapBarrelsContract
import barrelinfo.BarrelInfoContract

data class SmartPumpOrderMapStates(
    val permissionsState: PermissionsContract.PermissionsState,
    val mapCamState: MapCamContract.MapCamState,
    val gnssState: GnssContract.GnssState,
    val onMapBarrelsState: OnMapBarrelsContract.OnMapBarrelsState,
    val barrelInfoState: BarrelInfoContract.BarrelInfoState
)

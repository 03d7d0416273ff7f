/*
 * Gathers five states (permissions, map data, GNSS, map camera and wash info) into one immutable
 * data class, so the washing map's combined state is passed and compared field by field as a
 * single value.
 */
package today.pump.presentation.model.washing

import gnss.GnssContract
import mapcam.MapCamContract
import permissions.PermissionsContract
import washingmapdata.WashingMapDataContract
import washinfo.WashInfoContract

data class WashingMapStates(
    val permissionsState: PermissionsContract.PermissionsState,
    val dataState: WashingMapDataContract.WashingMapDataState,
    val gnssState: GnssContract.GnssState,
    val mapCamState: MapCamContract.MapCamState,
    val washInfoState: WashInfoContract.WashInfoState
)

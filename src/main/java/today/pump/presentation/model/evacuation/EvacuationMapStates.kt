package today.pump.presentation.model.evacuation

import fo.GnssContract.GnssState
import xn.MapCamStateHolder.MapCamState
import yn.EvacuationDriversContract.EvacuationDriversState
import yp.PermissionsContract.PermissionsState

/**
 * Snapshot of four separate states; data class equality compares all four.
 */
data class EvacuationMapStates(
    val mapCamState: MapCamState,
    val evacuationDriversStore: EvacuationDriversState,
    val permissionsState: PermissionsState,
    val gnssState: GnssState,
)

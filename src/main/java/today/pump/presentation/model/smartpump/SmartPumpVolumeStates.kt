/*
 * Pairs the volume contract state with the volume barrel info state so both travel as one value.
 */
package today.pump.presentation.model.smartpump

import volume.VolumeContract
import volumebarrelinfo.VolumeBarrelInfoContract

data class SmartPumpVolumeStates(
    val state: VolumeContract.VolumeState,
    val barrelInfoState: VolumeBarrelInfoContract.VolumeBarrelInfoState
)

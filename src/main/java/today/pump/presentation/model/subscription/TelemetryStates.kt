/*
 * Bundles the telemetry, resume and map camera states into one value handled together.
 */
package today.pump.presentation.model.subscription

import mapcam.MapCamContract
import resume.ResumeContract
import telemetry.TelemetryContract

data class TelemetryStates(
    val state: TelemetryContract.TelemetryState,
    val resumeState: ResumeContract.ResumeState,
    val mapCamState: MapCamContract.MapCamState,
)

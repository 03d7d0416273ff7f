/*
 * Groups the ultra, start-app and resume states into a single value.
 */
package today.pump.presentation.model.ultra

import startapp.StartAppContract
import resume.ResumeContract
import ultra.UltraContract

data class PumpUltraStates(
    val state: UltraContract.UltraState,
    val startAppState: StartAppContract.StartAppState,
    val resumeState: ResumeContract.ResumeState
)

/*
 * Maps a pump's raw flow text to a GasStationFlow value.
 */
package today.pump.data.api.model

import today.pump.presentation.model.gasstation.GasStationFlow

/**
 * Matching ignores case, so "TakeNozzleAfter" still matches; null or unknown text gives null.
 */
fun GasStationPumpResponse.getFlow(): GasStationFlow? =
    when (flow?.lowercase()) {
        "takenozzleafter" -> GasStationFlow.TAKE_NOZZLE_AFTER
        "takenozzlebefore" -> GasStationFlow.TAKE_NOZZLE_BEFORE
        else -> null
    }

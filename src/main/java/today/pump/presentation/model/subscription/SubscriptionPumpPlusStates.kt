/*
 * Groups the PumpPlus, PumpPlus request and PumpPlus resume states into one value, so a consumer
 * receives all three together.
 */
package today.pump.presentation.model.subscription

import pumpplus.PumpPlusContract
import pumpplusrequest.PumpPlusRequestContract
import pumpplusresume.PumpPlusResumeContract

data class SubscriptionPumpPlusStates(
    val state: PumpPlusContract.PumpPlusState,
    val requestState: PumpPlusRequestContract.PumpPlusRequestState,
    val resumeState: PumpPlusResumeContract.PumpPlusResumeState
)

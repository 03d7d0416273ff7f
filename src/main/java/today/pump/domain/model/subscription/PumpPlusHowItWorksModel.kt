/*
 * Pairs a step title with the details of that step.
 */
package today.pump.domain.model.subscription

data class PumpPlusHowItWorksModel(
    val title: String,
    val details: PumpPlusItemDetails
)

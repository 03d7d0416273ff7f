/*
 * Models an evacuation history title as either loading or holding its ready text.
 */
package today.pump.presentation.model.orders

sealed class EvacuationHistoryTitleContentState {
    object Loading : EvacuationHistoryTitleContentState()

    data class Normal(
        val title: String,
    ) : EvacuationHistoryTitleContentState()
}

/*
 * Lets one evacuation list mix title rows and content rows, each wrapping its own loading-or-ready
 * state.
 */
package today.pump.presentation.model.orders

sealed class EvacuationListItem {
    data class Title(
        val state: EvacuationHistoryTitleContentState,
    ) : EvacuationListItem()

    data class Content(
        val state: EvacuationHistoryModelContentState,
    ) : EvacuationListItem()
}

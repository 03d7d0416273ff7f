/*
 * Washing history list rows: a title row or a content row, each wrapping its own state.
 */
package today.pump.presentation.model.orders

sealed class WashingListItem {
    data class Title(val state: WashingHistoryTitleContentState): WashingListItem()
    data class Content(val state: WashingHistoryModelContentState): WashingListItem()
}

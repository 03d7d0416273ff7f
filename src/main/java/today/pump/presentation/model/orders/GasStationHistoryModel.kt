/*
 * Splits history list items into title and content kinds, each carrying its own state.
 */
package today.pump.presentation.model.orders

sealed class GasStationHistoryModel {
    data class Title(val state: GasStationHistoryTitleContentState) : GasStationHistoryModel()
    data class Content(val state: GasStationHistoryModelContentState) : GasStationHistoryModel()
}

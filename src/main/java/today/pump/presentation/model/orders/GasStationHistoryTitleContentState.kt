/*
 * Title item state: Normal carries its title text, and Loading is a singleton placeholder.
 */
package today.pump.presentation.model.orders

sealed class GasStationHistoryTitleContentState {
    data class Normal(val title: String) : GasStationHistoryTitleContentState()
    object Loading : GasStationHistoryTitleContentState()
}

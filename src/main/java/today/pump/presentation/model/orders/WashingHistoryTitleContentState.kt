/*
 * Title row state for the washing history list: either shown text or a loading placeholder.
 */
package today.pump.presentation.model.orders

sealed class WashingHistoryTitleContentState {

    data class Normal(val title: String) : WashingHistoryTitleContentState()
    object Loading : WashingHistoryTitleContentState()

}

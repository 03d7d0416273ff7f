/*
 * A barrel history title is either ready as text or still loading.
 */
package today.pump.presentation.model.orders

sealed class BarrelHistoryTitleContentState {
    data class Normal(val title: String) : BarrelHistoryTitleContentState()

    object Loading : BarrelHistoryTitleContentState()
}

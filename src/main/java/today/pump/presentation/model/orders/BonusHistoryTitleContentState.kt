/*
 * Models a bonus history title as either loading or holding its ready text.
 */
package today.pump.presentation.model.orders

sealed class BonusHistoryTitleContentState {
    object Loading : BonusHistoryTitleContentState()

    data class Normal(
        val title: String,
    ) : BonusHistoryTitleContentState()
}

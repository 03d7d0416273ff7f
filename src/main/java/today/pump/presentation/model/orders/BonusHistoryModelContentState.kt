/*
 * Models a bonus history row as either loading or holding its ready model.
 */
package today.pump.presentation.model.orders

sealed class BonusHistoryModelContentState {
    object Loading : BonusHistoryModelContentState()

    data class Normal(
        val model: BonusHistoryListUiModel,
    ) : BonusHistoryModelContentState()
}

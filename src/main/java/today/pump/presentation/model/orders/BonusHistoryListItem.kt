/*
 * Sealed, so one list mixes title and content rows and when-checks stay exhaustive.
 */
package today.pump.presentation.model.orders

sealed class BonusHistoryListItem {
    data class Title(val state: BonusHistoryTitleContentState) : BonusHistoryListItem()

    data class Content(val state: BonusHistoryModelContentState) : BonusHistoryListItem()
}

/*
 * Models transaction history list rows as either a title row or a content row, each wrapping its
 * own state type.
 */
package today.pump.presentation.model.orders

sealed class TransactionHistoryListItem {

    data class Title(
        val state: TransactionHistoryTitleContentState,
    ) : TransactionHistoryListItem()

    data class Content(
        val state: TransactionHistoryModelContentState,
    ) : TransactionHistoryListItem()
}

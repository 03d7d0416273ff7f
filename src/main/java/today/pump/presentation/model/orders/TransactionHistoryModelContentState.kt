/*
 * A content row state is either a ready model to display or a Loading placeholder that carries no
 * data.
 */
package today.pump.presentation.model.orders

sealed class TransactionHistoryModelContentState {

    data class Normal(
        val model: TransactionHistoryListUiModel
    ) : TransactionHistoryModelContentState()

    object Loading : TransactionHistoryModelContentState()
}

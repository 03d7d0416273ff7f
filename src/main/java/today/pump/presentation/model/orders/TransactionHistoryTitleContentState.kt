/*
 * A title row state is either a ready title string or a Loading placeholder with no data.
 */
package today.pump.presentation.model.orders

sealed class TransactionHistoryTitleContentState {

    data class Normal(val title: String) : TransactionHistoryTitleContentState()
    object Loading : TransactionHistoryTitleContentState()
}

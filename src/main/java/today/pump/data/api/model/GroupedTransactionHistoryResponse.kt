/*
 * Pairs a group title with its transaction entries; both may be null.
 */
package today.pump.data.api.model

data class GroupedTransactionHistoryResponse(
    val title: String?,
    val items: List<TransactionResponse>?
)

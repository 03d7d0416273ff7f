/*
 * Holds grouped account transaction history plus the server's next_cursor string; either field is
 * null when its key is absent.
 */
package today.pump.data.api.model

import com.google.gson.annotations.SerializedName

data class TransactionsHistoryGroupedResponse(
    @SerializedName("grouped_account_transactions") val groupedAccountTransactions: List<GroupedTransactionHistoryResponse>?,
    @SerializedName("next_cursor") val nextCursor: String?,
)

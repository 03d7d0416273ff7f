/*
 * Holds one bonus history section: a nullable title heading a nullable list of bonus entries.
 */
package today.pump.data.api.model

data class GroupedBonusHistoryResponse(
        val title: String?,
        val items: List<BonusResponse>?
)

/*
 * One cashback level with its percentage, description and its own feature list.
 */
package today.pump.data.api.model

data class CashbackLevel(
    val level: Int,
    val percentage: Int,
    val description: String,
    val features: List<CashbackFeature>,
)

/*
 * One cashback feature, given as an icon string, a title and a description.
 */
package today.pump.data.api.model

data class CashbackFeature(
    val icon: String,
    val title: String,
    val description: String,
)

/*
 * Pairs an optional subscription with a non-null list of tariffs.
 */
package today.pump.data.api.model

data class PumpTariffsResponse(
    val subscription: Subscription?,
    val tariffs: List<Tariff>
)

/*
 * Pairs an icon with a text value in a tariff's description list.
 */
package today.pump.data.api.model

data class EvacuationTariffDescription(
        val icon: String,
        val value: String
)

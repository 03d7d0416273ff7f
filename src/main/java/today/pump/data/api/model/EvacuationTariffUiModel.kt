/*
 * Mirrors EvacuationTariff's fields for display, but holds price and eta as preformatted strings.
 */
package today.pump.data.api.model

data class EvacuationTariffUiModel(
        val id: String,
        val name: String,
        val priceFormatted: String,
        val etaFormatted: String,
        val image: String?,
        val description: List<EvacuationTariffDescription>
)

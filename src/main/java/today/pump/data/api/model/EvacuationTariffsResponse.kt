/*
 * Wraps the list of evacuation tariffs returned under the tariffs key.
 */
package today.pump.data.api.model

data class EvacuationTariffsResponse(
        val tariffs: List<EvacuationTariff>
)

/*
 * Gson model wrapping the barrels list, which is null when the JSON omits it.
 */
package today.pump.data.api.model

data class BarrelsResponse (
    val barrels: List<BarrelSimpleResponse>?
)

/*
 * Wraps the created evacuation read from the evacuation key of the response.
 */
package today.pump.data.api.model

data class EvacuationCreateOrderResponse(
    val evacuation: EvacuationCreated,
)

/*
 * Wraps one active evacuation order as the whole payload of a response.
 */
package today.pump.data.api.model

data class EvacuationOrderResponse(
        val evacuation: EvacuationActiveOrder
)

/*
 * Wraps the detailed draining order found under the JSON key draining.
 */
package today.pump.data.api.model

data class DrainingOrderResponse(val draining: DrainingOrderDetailedModel)

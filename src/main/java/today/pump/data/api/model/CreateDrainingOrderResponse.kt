/*
 * Wraps the created draining order returned by the create-draining request.
 */
package today.pump.data.api.model

data class CreateDrainingOrderResponse(val draining: CreateDrainingOrderModel)

/*
 * Gson model that carries nothing except a description string.
 */
package today.pump.data.api.model

data class PromoSentResponse(val description: String)

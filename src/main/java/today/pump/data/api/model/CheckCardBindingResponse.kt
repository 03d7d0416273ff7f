/*
 * Wraps a single CardResponse found under the card JSON key.
 */
package today.pump.data.api.model

data class CheckCardBindingResponse(
    val card: CardResponse,
)

/*
 * Wraps a list of cards, each parsed as a CardResponse entry.
 */
package today.pump.data.api.model

data class CardsResponse(
    val cards: List<CardResponse>,
)

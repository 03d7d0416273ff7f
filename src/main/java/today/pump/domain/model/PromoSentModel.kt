/*
 * Immutable holder for one description string, compared by value.
 */
package today.pump.domain.model

data class PromoSentModel(
    val description: String
)

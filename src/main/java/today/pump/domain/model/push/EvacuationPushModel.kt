/*
 * Pairs an id with a status string; both are compared by value.
 */
package today.pump.domain.model.push

data class EvacuationPushModel(
    val id: String,
    val status: String
)

/*
 * Holds only the identifier assigned to a newly created evacuation.
 */
package today.pump.data.api.model

data class EvacuationCreated(
    val id: String,
)

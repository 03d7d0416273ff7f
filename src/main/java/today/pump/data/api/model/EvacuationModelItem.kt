/*
 * Holds one model entry with an id, a name and an optional image.
 */
package today.pump.data.api.model

data class EvacuationModelItem(
    val id: String,
    val name: String,
    val image: String?
)

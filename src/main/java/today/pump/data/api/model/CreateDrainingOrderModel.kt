/*
 * Carries a single string id, read from the id JSON key.
 */
package today.pump.data.api.model

data class CreateDrainingOrderModel(
    val id: String,
)

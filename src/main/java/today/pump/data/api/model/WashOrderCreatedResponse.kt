/*
 * Holds only the id string read from the response's id key.
 */
package today.pump.data.api.model

data class WashOrderCreatedResponse(
        val id: String
)

/*
 * Holds the single id string returned for a barrel command.
 */
package today.pump.data.api.model

data class BarrelCommandResponseModel(
    val id: String,
)

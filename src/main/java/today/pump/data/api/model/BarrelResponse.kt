/*
 * Wraps the single barrel object found under the JSON key barrel.
 */
package today.pump.data.api.model

data class BarrelResponse(
    val barrel: BarrelResponseModel
)

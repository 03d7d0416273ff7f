/*
 * Wraps the tanker list; unlike its elements, this wrapper is not Parcelable.
 */
package today.pump.data.api.model

data class PumpTankersResponse(
    val tankers: List<PumpTankerResponse>
)

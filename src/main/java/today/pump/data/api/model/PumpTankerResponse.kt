/*
 * One tanker's model, number, coordinates and bearing; every field is nullable, including lat and
 * lon.
 */
package today.pump.data.api.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class PumpTankerResponse(
    val model: String?,
    val number: String?,
    val lat: Double?,
    val lon: Double?,
    val bearing: Int?
) : Parcelable

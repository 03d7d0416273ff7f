/*
 * Carries a nullable list of car responses as a Parcelable, with @Parcelize generating the parcel
 * code from its single property.
 */
package today.pump.presentation.model.cars

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import today.pump.data.api.model.CarResponse

@Parcelize
data class SelectVehicleArgsModel(
    val cars: List<CarResponse>?
): Parcelable

/*
 * Carries the car id and chosen wash between screens.
 */
package today.pump.presentation.model.washing

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import today.pump.domain.model.wash.WashModel

/**
 * Parcelize generates the Parcelable code, so WashModel must also be a type it can write.
 */
@Parcelize
data class WashingAppointmentArgumentsModel(
    val carId: String,
    val model: WashModel
) : Parcelable

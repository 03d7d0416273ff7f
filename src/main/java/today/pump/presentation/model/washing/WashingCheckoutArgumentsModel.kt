/*
 * Carries a car id, a wash id and wash options as a Parcelable, so they can travel in an Android
 * Bundle; @Parcelize needs the options to be parcelable too.
 */
package today.pump.presentation.model.washing

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import today.pump.domain.model.wash.WashOptionsModel

@Parcelize
data class WashingCheckoutArgumentsModel(
    val carId: String,
    val washId: String,
    val options: List<WashOptionsModel>
): Parcelable

/*
 * Carries a list of photo URLs and the selected one as a Parcelable object that @Parcelize
 * implements.
 */
package today.pump.domain.model.orders

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PumpVehicleOrderPhotosArguments(
    val selectedUrl: String,
    val photos: List<String>
) : Parcelable

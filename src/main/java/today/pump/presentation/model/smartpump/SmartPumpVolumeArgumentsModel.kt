/*
 * Parcelable arguments carrying a barrel and the user's position, which may be null; @Parcelize
 * generates the code that writes and reads the Parcel.
 */
package today.pump.presentation.model.smartpump

import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import kotlinx.parcelize.Parcelize
import today.pump.data.api.model.BarrelResponseModel

@Parcelize
data class SmartPumpVolumeArgumentsModel(
    val barrelModel: BarrelResponseModel,
    val userPosition: LatLng?
) : Parcelable

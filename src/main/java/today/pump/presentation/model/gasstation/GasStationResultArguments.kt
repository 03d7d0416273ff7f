/*
 * Wraps a GasStationOrderResponse as a Parcelable screen argument; Parcelize generates the parcel
 * code.
 */
package today.pump.presentation.model.gasstation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import today.pump.data.api.model.GasStationOrderResponse

@Parcelize
data class GasStationResultArguments(
    val model: GasStationOrderResponse
) : Parcelable

/*
 * Parcelable argument that carries only the order id to the refueling flow.
 */
package today.pump.presentation.model.gasstation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GasStationRefuelingFlowArguments(
    val orderId: String
) : Parcelable

/*
 * Parcelable arguments that carry an order's ID and its order type.
 */
package today.pump.domain.model.pump

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import today.pump.domain.model.PumpOrderType

@Parcelize
data class PumpCheckoutSuccessfulArgumentsModel(
    val orderId: String,
    val type: PumpOrderType
) : Parcelable

/*
 * Parcelable arguments that carry an order ID and type, the same fields as the checkout-success
 * arguments.
 */
package today.pump.domain.model.pump

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import today.pump.domain.model.PumpOrderType

@Parcelize
data class PumpFuelCapReminderArgumentsModel(
    val orderId: String,
    val type: PumpOrderType
) : Parcelable

/*
 * Parcelable argument that carries only the order ID.
 */
package today.pump.domain.model.pump

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PumpActiveOrderArgumentsModel(val orderId: String) : Parcelable

/*
 * Parcelable arguments with an order id and a note, and either may be null.
 */
package today.pump.presentation.model.washing

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class WashingCreateOrderCompleteArgumentsModel(
    val orderId: String?,
    val orderNote: String?
): Parcelable

/*
 * Parcelable wrapper that carries one PumpOrderModel through a Bundle; Parcelize must be able to
 * write that model too.
 */
package today.pump.presentation.model.orders

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import today.pump.domain.model.PumpOrderModel

@Parcelize
data class PumpHistoryOrderDetailsArguments(
    val orderModel: PumpOrderModel
) : Parcelable

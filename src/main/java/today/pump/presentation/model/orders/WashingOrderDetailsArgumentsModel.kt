/*
 * @Parcelize generates the Parcelable code, so this single WashOrderModel can travel inside a
 * Bundle as arguments.
 */
package today.pump.presentation.model.orders

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import today.pump.domain.model.wash.WashOrderModel

@Parcelize
data class WashingOrderDetailsArgumentsModel(
    val model: WashOrderModel
) : Parcelable

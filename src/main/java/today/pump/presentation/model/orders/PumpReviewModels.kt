/*
 * Pairs an order model with a star count and makes the pair Parcelable by hand. writeToParcel
 * writes the order first and the stars second, and the Creator reads them back in that same order,
 * so the two sides must change together.
 */
package today.pump.presentation.model.orders

import android.os.Parcel
import android.os.Parcelable
import today.pump.domain.model.PumpOrderModel

internal data class PumpReviewModels(
    val orderModel: PumpOrderModel,
    val stars: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        orderModel.writeToParcel(out, flags)
        out.writeInt(stars)
    }

    class Creator : Parcelable.Creator<PumpReviewModels> {
        override fun createFromParcel(parcel: Parcel): PumpReviewModels {
            // The order is read before readInt to match the write order; reading the int first
            // would desynchronise the parcel.
            return PumpReviewModels(PumpOrderModel.CREATOR.createFromParcel(parcel), parcel.readInt())
        }

        override fun newArray(size: Int): Array<PumpReviewModels?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PumpReviewModels> = Creator()
    }
}

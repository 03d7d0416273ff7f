/*
 * Wraps an order id used as arguments for the active order flow, and parcels it as a single
 * string.
 */
package today.pump.domain.model.wash

import android.os.Parcel
import android.os.Parcelable

data class WashingActiveOrderFlowArgumentsModel(
    val orderId: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WashingActiveOrderFlowArgumentsModel> =
            object : Parcelable.Creator<WashingActiveOrderFlowArgumentsModel> {
                override fun createFromParcel(parcel: Parcel): WashingActiveOrderFlowArgumentsModel {
                    // orderId is non-nullable, so the value read is asserted non-null, and a null
                    // string in the parcel throws here instead of building a model.
                    return WashingActiveOrderFlowArgumentsModel(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<WashingActiveOrderFlowArgumentsModel?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(orderId)
    }
}

/*
 * Wraps one order id as a Parcelable: writeToParcel stores it as a string, and CREATOR rebuilds
 * the object through the parcel constructor.
 */
package today.pump.domain.model.pumpexpress

import android.os.Parcel
import android.os.Parcelable

data class PumpExpressActiveOrderArgumentsModel(
    val orderId: String
) : Parcelable {
    /**
     * The !! makes a parcel holding a null string throw instead of yielding a model with no id.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PumpExpressActiveOrderArgumentsModel> {
        override fun createFromParcel(parcel: Parcel): PumpExpressActiveOrderArgumentsModel {
            return PumpExpressActiveOrderArgumentsModel(parcel)
        }

        override fun newArray(size: Int): Array<PumpExpressActiveOrderArgumentsModel?> {
            return arrayOfNulls(size)
        }
    }
}

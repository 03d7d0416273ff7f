/*
 * Carries an order id and order type between screens as a Parcelable, writing the id first, then a
 * presence flag, then the type's name.
 */
package today.pump.presentation.model.pump

import android.os.Parcel
import android.os.Parcelable

import today.pump.domain.model.PumpOrderType

data class PumpCancelOrderArgumentsModel(
    var orderId: String?,
    var type: PumpOrderType?
) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them; a zero flag means no type was
     * written, so no name follows.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { PumpOrderType.valueOf(parcel.readString()!!) }
    )

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeString(orderId)
        // Example: a present type writes 1 and then its name, while a null type writes only 0.
        type?.let { type ->
            parcel.writeInt(1)
            parcel.writeString(type.name)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PumpCancelOrderArgumentsModel> {
        override fun createFromParcel(parcel: Parcel): PumpCancelOrderArgumentsModel {
            return PumpCancelOrderArgumentsModel(parcel)
        }

        override fun newArray(size: Int): Array<PumpCancelOrderArgumentsModel?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * A list-row order model that is flattened into an Android Parcel and rebuilt from it.
 * writeToParcel writes the three strings, then for car and badge an int flag (0 for null, 1 for
 * present) followed by that model's own fields. Creator.createFromParcel reads the same values in
 * the same order, so both methods must change together.
 */
package today.pump.presentation.model.orders

import android.os.Parcel
import android.os.Parcelable

data class WashOrderListUiModel(
    val address: String?,
    val createdOrFinishedAt: String?,
    val optionNameAndPriceFirst: String?,
    val car: WashCarOrderUiModel?,
    val badge: WashOrderBadgeUiModel?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WashOrderListUiModel> = Creator()
    }

    class Creator : Parcelable.Creator<WashOrderListUiModel> {
        override fun createFromParcel(parcel: Parcel) = WashOrderListUiModel(
            address = parcel.readString(),
            createdOrFinishedAt = parcel.readString(),
            optionNameAndPriceFirst = parcel.readString(),
            car = if (parcel.readInt() == 0) null else WashCarOrderUiModel.CREATOR.createFromParcel(parcel),
            badge = if (parcel.readInt() == 0) null else WashOrderBadgeUiModel.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<WashOrderListUiModel?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(address)
        writeString(createdOrFinishedAt)
        writeString(optionNameAndPriceFirst)
        if (car == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The 1 written just before tells the reader to hand the parcel on to the car's
            // creator.
            car.writeToParcel(this, flags)
        }
        if (badge == null) {
            writeInt(0)
        } else {
            writeInt(1)
            badge.writeToParcel(this, flags)
        }
    }
}

/*
 * Holds a pump order status with its name and display name, and writes it to a Parcel as three
 * strings, storing the enum by its constant name.
 */
package today.pump.domain.model

import android.os.Parcel
import android.os.Parcelable

data class PumpOrderStatusModel(
    val name: String,
    val displayName: String,
    val orderStatus: PumpOrderStatus
) : Parcelable {

    /**
     * The write order must match the read order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(displayName)
        parcel.writeString(orderStatus.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PumpOrderStatusModel> {
        /**
         * Throws if any stored string is null; valueOf throws IllegalArgumentException if the
         * stored name matches no PumpOrderStatus constant.
         */
        override fun createFromParcel(parcel: Parcel): PumpOrderStatusModel {
            return PumpOrderStatusModel(
                parcel.readString()!!,
                parcel.readString()!!,
                PumpOrderStatus.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<PumpOrderStatusModel?> {
            return arrayOfNulls(size)
        }
    }
}

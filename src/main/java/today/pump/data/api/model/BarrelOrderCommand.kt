/*
 * Lets a barrel order command's status string travel inside Android Parcels. The constructor reads
 * back the single string that writeToParcel writes.
 */
package today.pump.data.api.model

import android.os.Parcel
import android.os.Parcelable

data class BarrelOrderCommand(
    val status: String
) : Parcelable {
    /**
     * A null string in the parcel throws here, because status is non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BarrelOrderCommand> {
        override fun createFromParcel(parcel: Parcel): BarrelOrderCommand {
            return BarrelOrderCommand(parcel)
        }

        override fun newArray(size: Int): Array<BarrelOrderCommand?> {
            return arrayOfNulls(size)
        }
    }
}

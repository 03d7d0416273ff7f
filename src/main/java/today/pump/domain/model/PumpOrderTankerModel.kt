/*
 * Describes the tanker on an order: its model, number, position and bearing, all of them optional.
 * It writes these to a Parcel and rebuilds them field by field in the same order.
 */
package today.pump.domain.model

import android.os.Parcel
import android.os.Parcelable

data class PumpOrderTankerModel(
    val model: String?,
    val number: String?,
    val lat: Double?,
    val lon: Double?,
    val bearing: Int?
) : Parcelable {

    /**
     * Strings are written directly. Each nullable number is written as an int flag, 0 for null or
     * 1 followed by the value; for example, lat=null and lon=30.5 write 0, then 1 and 30.5.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(model)
        parcel.writeString(number)
        if (lat == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(lat)
        }
        if (lon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(lon)
        }
        if (bearing == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bearing)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PumpOrderTankerModel> {
        /**
         * Fields must be read in exactly the order writeToParcel wrote them, or values shift into
         * the wrong properties.
         */
        override fun createFromParcel(parcel: Parcel): PumpOrderTankerModel {
            // Each nullable number is preceded by a presence flag
            return PumpOrderTankerModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }
            )
        }

        override fun newArray(size: Int): Array<PumpOrderTankerModel?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds a wash point's photo, address, coordinates and pin, and copies them field by field to and
 * from a Parcel. writeToParcel and createFromParcel must keep the same order: photo, address, lat,
 * lon, pin.
 */
package today.pump.domain.model.wash

import android.os.Parcel
import android.os.Parcelable

data class WashOrderWashModelModel(
    val photo: String?,
    val address: String?,
    val lat: Double?,
    val lon: Double?,
    val pin: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WashOrderWashModelModel> =
            object : Parcelable.Creator<WashOrderWashModelModel> {
                override fun createFromParcel(parcel: Parcel): WashOrderWashModelModel {
                    // Each coordinate reads its flag int first and reads a double only when the
                    // flag is not 0. For example, lat null and lon 55.7 are read back from the
                    // sequence 0, 1, 55.7.
                    return WashOrderWashModelModel(
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<WashOrderWashModelModel?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(photo)
        dest.writeString(address)
        // A Parcel has no nullable double, so each coordinate is preceded by a flag: 0 means null
        // and no double follows, and 1 means a double follows.
        if (lat == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(lat)
        }
        if (lon == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(lon)
        }
        dest.writeString(pin)
    }
}

/*
 * A location with coordinates and an optional title and description, made Parcelable by hand.
 * writeToParcel and Creator must keep the same field order (lat, lon, title, description), or the
 * values will be read into the wrong fields.
 */
package today.pump.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Address(
    val lat: Double,
    val lon: Double,
    val title: String?,
    val description: String?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(lat)
        out.writeDouble(lon)
        out.writeString(title)
        out.writeString(description)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<Address> {
        /**
         * The reads follow the write order, because Kotlin evaluates arguments from left to right.
         */
        override fun createFromParcel(parcel: Parcel): Address =
            Address(parcel.readDouble(), parcel.readDouble(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<Address?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Address> = Creator()
    }

}

/*
 * Holds the wash location and photo for an order and parcels them field by field. Strings go
 * through writeString and readString, which carry null directly. Each coordinate is preceded by a
 * presence flag because writeDouble cannot carry null. CREATOR reads the fields in the same order
 * they were written.
 */
package today.pump.data.api.model

import android.os.Parcel
import android.os.Parcelable

data class WashOrderWashModelResponse(
    val photo: String?,
    val address: String?,
    val lat: Double?,
    val lon: Double?,
    val pin: String?,
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(photo)
            writeString(address)
            // For example, lat 55.7 writes 1 then 55.7, while a null lat writes only 0, so the
            // reader must skip readDouble when it sees 0.
            if (lat == null) writeInt(0) else {
                writeInt(1)
                writeDouble(lat)
            }
            if (lon == null) writeInt(0) else {
                writeInt(1)
                writeDouble(lon)
            }
            writeString(pin)
        }
    }

    companion object CREATOR : Parcelable.Creator<WashOrderWashModelResponse> {
        override fun createFromParcel(parcel: Parcel): WashOrderWashModelResponse = parcel.run {
            WashOrderWashModelResponse(
                readString(),
                readString(),
                if(readInt() == 0) null else readDouble(),
                if(readInt() == 0) null else readDouble(),
                readString(),
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<WashOrderWashModelResponse>(size)
    }
}

/*
 * Pairs a status text with its text color, both nullable, and writes them to a Parcel as two
 * strings.
 */
package today.pump.domain.model

import android.os.Parcel
import android.os.Parcelable

data class PumpStatusDetailsModel(
    val text: String?,
    val textColor: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(textColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PumpStatusDetailsModel> {
        override fun createFromParcel(parcel: Parcel): PumpStatusDetailsModel {
            // Reads the strings back in the order they were written, text first and then
            // textColor; nulls come back as null because no !! is applied.
            return PumpStatusDetailsModel(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PumpStatusDetailsModel?> {
            return arrayOfNulls(size)
        }
    }
}

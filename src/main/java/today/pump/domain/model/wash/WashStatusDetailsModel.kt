/*
 * Carries a status text with its color string and parcels them as two strings, text first and then
 * textColor. createFromParcel must read them in that same order, or the two values would swap.
 */
package today.pump.domain.model.wash

import android.os.Parcel
import android.os.Parcelable

data class WashStatusDetailsModel(
    val text: String?,
    val textColor: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WashStatusDetailsModel> =
            object : Parcelable.Creator<WashStatusDetailsModel> {
                override fun createFromParcel(parcel: Parcel): WashStatusDetailsModel {
                    return WashStatusDetailsModel(
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<WashStatusDetailsModel?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Either value may be null, since writeString accepts null and readString returns it
        // unchanged on the way back.
        dest.writeString(text)
        dest.writeString(textColor)
    }
}

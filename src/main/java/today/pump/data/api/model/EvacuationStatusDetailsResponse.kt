/*
 * Carries a status text and its color, both nullable, and packs them into Android Parcels by hand.
 * writeToParcel writes text and then textColor, and the Creator reads the two strings back in that
 * same order.
 */
package today.pump.data.api.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class EvacuationStatusDetailsResponse(
        val text: String?,
        @field:SerializedName("text_color") val textColor: String?
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EvacuationStatusDetailsResponse> = Creator()
    }

    class Creator : Parcelable.Creator<EvacuationStatusDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): EvacuationStatusDetailsResponse {
            // The read order must match writeToParcel, or text and color come back swapped.
            return EvacuationStatusDetailsResponse(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<EvacuationStatusDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(textColor)
    }
}

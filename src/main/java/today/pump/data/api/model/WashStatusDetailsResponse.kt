/*
 * Wash status label text and colour, read from JSON by Gson and passed between Android components
 * as a Parcelable.
 */
package today.pump.data.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WashStatusDetailsResponse(
        val text: String?,
        @SerializedName("text_color")
        val textColor: String?
) : Parcelable {
    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(textColor)
    }

    /**
     * Android finds the Parcelable creator through the static CREATOR field, so this companion
     * must keep that name.
     */
    companion object CREATOR : Parcelable.Creator<WashStatusDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): WashStatusDetailsResponse {
            // Reads text first, then textColor.
            return WashStatusDetailsResponse(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<WashStatusDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }
}

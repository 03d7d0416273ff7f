/*
 * Holds a badge's optional text and its text and background colours, which Gson reads from
 * snake_case keys, and parcels them by hand. All three are nullable strings that are written and
 * read in the same order. writeString accepts null, so no presence flags are needed.
 */
package today.pump.data.api.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class EvacuationOrderBadgeResponse(
    val text: String?,
    @field:SerializedName("text_color") val textColor: String?,
    @field:SerializedName("background_color") val backgroundColor: String?
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(textColor)
        dest.writeString(backgroundColor)
    }

    class Creator : Parcelable.Creator<EvacuationOrderBadgeResponse> {
        /**
         * The three reads match the write order: text, then textColor, then backgroundColor.
         */
        override fun createFromParcel(parcel: Parcel): EvacuationOrderBadgeResponse = EvacuationOrderBadgeResponse(
            parcel.readString(), parcel.readString(), parcel.readString()
        )
        override fun newArray(size: Int): Array<EvacuationOrderBadgeResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EvacuationOrderBadgeResponse> = Creator()
    }
}

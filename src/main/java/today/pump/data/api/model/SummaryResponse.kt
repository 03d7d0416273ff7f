/*
 * Holds one styled summary row that Gson reads from JSON, and passes it between Android components
 * as a Parcelable. writeToParcel writes the six fields in declaration order, and
 * Creator.createFromParcel reads them back in that same order, so the two must change together.
 */
package today.pump.data.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SummaryResponse(
    @SerializedName("description_color") val descriptionColor: String,
    @SerializedName("value_color") val valueColor: String,
    @SerializedName("is_bold") val isBold: Boolean,
    val key: String,
    val description: String,
    val value: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(descriptionColor)
        parcel.writeString(valueColor)
        // Parcel has no boolean here, so the flag is stored as 1 or 0, and the reader treats any
        // nonzero int as true.
        parcel.writeInt(if (isBold) 1 else 0)
        parcel.writeString(key)
        parcel.writeString(description)
        parcel.writeString(value)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<SummaryResponse> {
        /**
         * Each !! throws if a string comes back null.
         */
        override fun createFromParcel(parcel: Parcel): SummaryResponse = SummaryResponse(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<SummaryResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SummaryResponse> = Creator()
    }
}

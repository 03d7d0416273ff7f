/*
 * Holds badge text and two color strings, filled by Gson from snake_case JSON keys, and sends them
 * through an Android Parcel. writeToParcel writes text, textColor and backgroundColor in that
 * order, and Creator reads them back by position.
 */
package today.pump.data.api.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SmartPumpOrderBadgeResponse(
    val text: String?,
    @SerializedName("text_color") val textColor: String?,
    @SerializedName("background_color") val backgroundColor: String?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(textColor)
        parcel.writeString(backgroundColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SmartPumpOrderBadgeResponse> {
        override fun createFromParcel(parcel: Parcel): SmartPumpOrderBadgeResponse {
            // The arguments are positional, so they must keep write order: text, textColor,
            // backgroundColor. Any of them may be null, since writeString accepts null.
            return SmartPumpOrderBadgeResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SmartPumpOrderBadgeResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SmartPumpOrderBadgeResponse> = Creator()
    }
}

/*
 * Holds an order's refueller details from Gson and lets them pass through a Parcel. Writing and
 * reading follow the same four-field order, and CREATOR exposes this to Android.
 */
package today.pump.data.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderRefuellerResponse(
    @SerializedName("first_name")
    val firstName: String?,
    val avatar: String?,
    val rating: Double,
    val phone: String?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(avatar)
        // rating is a primitive Double, written raw between the nullable strings.
        parcel.writeDouble(rating)
        parcel.writeString(phone)
    }

    class Creator : Parcelable.Creator<OrderRefuellerResponse> {
        override fun createFromParcel(parcel: Parcel): OrderRefuellerResponse {
            // Every string field is nullable, so none needs a !! when read back.
            return OrderRefuellerResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<OrderRefuellerResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderRefuellerResponse> = Creator()
    }
}

/*
 * Holds an order status name and its display text from Gson, made Parcelable so it can be passed
 * through a Parcel. CREATOR supplies the Creator that Android uses to rebuild it.
 */
package today.pump.data.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderStatusResponse(
    val name: String,
    @SerializedName("display_name")
    val displayName: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(displayName)
    }

    class Creator : Parcelable.Creator<OrderStatusResponse> {
        override fun createFromParcel(parcel: Parcel): OrderStatusResponse {
            // Both fields are non-null, so !! throws if the parcel held a null or was read out of
            // order.
            return OrderStatusResponse(
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<OrderStatusResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderStatusResponse> = Creator()
    }
}

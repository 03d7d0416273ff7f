/*
 * Holds the car attached to an order, as parsed by Gson, and makes it Parcelable so it can be
 * passed through a Parcel. writeToParcel and Creator.createFromParcel mirror each other field by
 * field, and the companion CREATOR exposes the Creator to the Android framework.
 */
package today.pump.data.api.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

data class OrderCarResponse(
    @SerializedName("car_id")
    val carId: String,
    val model: String,
    val color: String,
    val number: String,
    val image: String?,
    @SerializedName("fuel_type")
    val fuelType: String,
    @SerializedName("fuel_color")
    val fuelColor: String?,
    @SerializedName("tank_volume")
    val tankVolume: BigDecimal,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Seven strings come first, then tankVolume; image and fuelColor may be written as null.
        parcel.writeString(carId)
        parcel.writeString(model)
        parcel.writeString(color)
        parcel.writeString(number)
        parcel.writeString(image)
        parcel.writeString(fuelType)
        parcel.writeString(fuelColor)
        parcel.writeSerializable(tankVolume)
    }

    class Creator : Parcelable.Creator<OrderCarResponse> {
        override fun createFromParcel(parcel: Parcel): OrderCarResponse {
            // Each !! read throws if a non-null field comes back null, so this order must match
            // writeToParcel exactly.
            return OrderCarResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readSerializable() as BigDecimal,
            )
        }

        override fun newArray(size: Int): Array<OrderCarResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderCarResponse> = Creator()
    }
}

/*
 * Describes a car as Gson reads it from snake_case JSON and lets it be passed through an Android
 * Parcel. writeToParcel and createFromParcel handle the fields in the same order, seven strings
 * and then the tank volume. Any field that is added must go in the same position in both methods.
 */
package today.pump.data.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class CarResponse(
    @SerializedName("car_id")
    val carId: String,
    val color: String,
    val number: String,
    val image: String?,
    val model: String,
    @SerializedName("fuel_type")
    val fuelType: String,
    @SerializedName("fuel_color")
    val fuelColor: String?,
    @SerializedName("tank_volume")
    val tankVolume: BigDecimal?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(carId)
        parcel.writeString(color)
        parcel.writeString(number)
        parcel.writeString(image)
        parcel.writeString(model)
        parcel.writeString(fuelType)
        parcel.writeString(fuelColor)
        // BigDecimal goes through Java serialization, and writeSerializable accepts null, so a
        // missing tank volume comes back as null.
        parcel.writeSerializable(tankVolume)
    }

    companion object CREATOR : Parcelable.Creator<CarResponse> {
        override fun createFromParcel(parcel: Parcel): CarResponse {
            return CarResponse(
                carId = parcel.readString()!!,
                color = parcel.readString()!!,
                number = parcel.readString()!!,
                image = parcel.readString(),
                model = parcel.readString()!!,
                fuelType = parcel.readString()!!,
                fuelColor = parcel.readString(),
                tankVolume = parcel.readSerializable() as BigDecimal?
            )
        }

        override fun newArray(size: Int): Array<CarResponse?> {
            return arrayOfNulls(size)
        }
    }
}

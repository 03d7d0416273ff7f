/*
 * Describes one barrel with its location, volume, fuel price, packages and steps, parsed by Gson
 * and passed between Android components as a Parcelable. The parcel layout embeds each
 * BarrelPackage and BarrelStep by calling their own writeToParcel and CREATOR. Reordering fields
 * in any of these classes therefore shifts this whole layout. createFromParcel must read in
 * exactly the order writeToParcel writes.
 */
package today.pump.data.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class BarrelResponseModel(
    val id: String,
    val volume: BigDecimal,
    val lat: Double,
    val lon: Double,
    val photo: String?,
    val address: String,
        @SerializedName("fuel_price") val fuelPrice: BigDecimal,
    val description: String?,
        @SerializedName("fuel_type") val fuelType: String,
        @SerializedName("min_user_distance") val minUserDistance: Int,
        @SerializedName("fuel_color") val fuelColor: String?,
    val packages: List<BarrelPackage>,
    val steps: List<BarrelStep>,
    @SerializedName("has_active_order")val hasActiveOrder: Boolean?,
    @SerializedName("can_drain")val canDrain: Boolean?,
): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // Parcel has no dedicated BigDecimal method, so the value goes through Java serialization
        // and is cast back to BigDecimal on read.
        dest.writeSerializable(volume)
        dest.writeDouble(lat)
        dest.writeDouble(lon)
        dest.writeString(photo)
        dest.writeString(address)
        dest.writeSerializable(fuelPrice)
        dest.writeString(description)
        dest.writeString(fuelType)
        dest.writeInt(minUserDistance)
        dest.writeString(fuelColor)
        // Lists are written as their size followed by each element
        dest.writeInt(packages.size)
        for (barrelPackage in packages) {
            barrelPackage.writeToParcel(dest, flags)
        }
        dest.writeInt(steps.size)
        for (step in steps) {
            step.writeToParcel(dest, flags)
        }
        // This uses the same flag-then-value encoding as BarrelPackage: 0 means null, otherwise a
        // 1 follows with 1 for true or 0 for false.
        if (hasActiveOrder == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (hasActiveOrder) 1 else 0)
        }
        if (canDrain == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (canDrain) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BarrelResponseModel> {
        override fun createFromParcel(parcel: Parcel): BarrelResponseModel = BarrelResponseModel(
            parcel.readString()!!,
            parcel.readSerializable() as BigDecimal,
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readSerializable() as BigDecimal,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString(),
            List(parcel.readInt()) { BarrelPackage.CREATOR.createFromParcel(parcel) },
            List(parcel.readInt()) { BarrelStep.CREATOR.createFromParcel(parcel) },
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        )

        override fun newArray(size: Int): Array<BarrelResponseModel?> = arrayOfNulls(size)
    }
}

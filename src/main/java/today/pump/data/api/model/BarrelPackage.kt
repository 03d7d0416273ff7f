/*
 * Holds one package offer for a barrel, parsed by Gson from the snake_case JSON keys and passed
 * between Android components as a Parcelable. A Parcel is read strictly in sequence, so
 * createFromParcel must read the fields in the same order writeToParcel writes them.
 */
package today.pump.data.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BarrelPackage(
    @SerializedName("header_title") val headerTitle: String?,
    @SerializedName("header_price") val headerPrice: String?,
    val title: String?,
    val description: String?,
    val marker: String?,
    @SerializedName("max_fuel_volume") val maxFuelVolume: Int?,
    @SerializedName("is_available") val isAvailable: Boolean?,
    @SerializedName("cashback_text") val cashbackText: String?,
): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(headerTitle)
        dest.writeString(headerPrice)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(marker)
        // A nullable Int is written as a presence flag and then the value: 42 becomes 1, 42, and
        // null becomes a single 0.
        if (maxFuelVolume == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(maxFuelVolume)
        }
        if (isAvailable == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (isAvailable) 1 else 0)
        }
        dest.writeString(cashbackText)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BarrelPackage> {
        override fun createFromParcel(parcel: Parcel): BarrelPackage = BarrelPackage(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
        )

        override fun newArray(size: Int): Array<BarrelPackage?> = arrayOfNulls(size)
    }
}

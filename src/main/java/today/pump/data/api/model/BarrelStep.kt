/*
 * Holds one barrel step as Gson reads it from snake_case JSON, and flattens it into an Android
 * Parcel so it can be passed between components. writeToParcel and createFromParcel must keep the
 * same order: three strings, the flagged volume, the flagged availability, then the cashback
 * string.
 */
package today.pump.data.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BarrelStep(
    @SerializedName("header_title") val headerTitle: String?,
    @SerializedName("header_price") val headerPrice: String?,
    val label: String?,
    @SerializedName("max_fuel_volume") val maxFuelVolume: Int?,
    @SerializedName("is_available") val isAvailable: Boolean?,
    @SerializedName("cashback_text") val cashbackText: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headerTitle)
        parcel.writeString(headerPrice)
        parcel.writeString(label)
        // Nullable values are preceded by a presence flag (0 = null, 1 = value follows)
        if (maxFuelVolume == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxFuelVolume)
        }
        if (isAvailable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean is stored as an int where 1 means true, so a non-null false is written
            // as the pair 1, 0 and reads back as false, not null.
            parcel.writeInt(if (isAvailable) 1 else 0)
        }
        parcel.writeString(cashbackText)
    }

    companion object CREATOR : Parcelable.Creator<BarrelStep> {
        override fun createFromParcel(parcel: Parcel): BarrelStep {
            // Each flag readInt uses one slot, and the value is read only when the flag is
            // nonzero, so a null volume takes a single 0 and the next read is the availability
            // flag.
            return BarrelStep(
                headerTitle = parcel.readString(),
                headerPrice = parcel.readString(),
                label = parcel.readString(),
                maxFuelVolume = if (parcel.readInt() == 0) null else parcel.readInt(),
                isAvailable = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                cashbackText = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BarrelStep?> {
            return arrayOfNulls(size)
        }
    }
}

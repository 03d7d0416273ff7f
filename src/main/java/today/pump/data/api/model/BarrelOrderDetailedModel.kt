/*
 * Models a detailed barrel order that Gson reads from JSON, and lets it move between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must keep the same field
 * order. Each nullable non-string field is written as a 1/0 presence flag, and its value follows
 * only when the flag is 1.
 */
package today.pump.data.api.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BarrelOrderDetailedModel(
    val id: String,
    val total: Int,
    @SerializedName("fuel_volume")
    val fuelVolume: Int?,
    @SerializedName("finished_at")
    val finishedAt: String?,
    @SerializedName("start_command")
    val startCommand: BarrelOrderCommand?,
    @SerializedName("finish_command")
    val finishCommand: BarrelOrderCommand?,
    @SerializedName("should_show_alert")
    val shouldShowAlert: Boolean?,
    @SerializedName("should_wait_for_barrel_response")
    val shouldWaitForBarreResponse: Boolean?
) : Parcelable {
    /**
     * Reads the fields in writeToParcel's exact order; changing the order on one side only shifts
     * every later read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { BarrelOrderCommand.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { BarrelOrderCommand.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(total)
        // Example: a fuelVolume of 40 writes 1 then 40, while null writes only 0, so the reader
        // skips reading a value.
        fuelVolume?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        // No flag is written here, since writeString and readString handle null on their own.
        parcel.writeString(finishedAt)
        // The nested command's data sits inline after its flag, so BarrelOrderCommand's layout
        // becomes part of this one.
        startCommand?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        finishCommand?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        // After the flag, true is written as 1 and false as 0, and the reader treats any nonzero
        // value as true.
        shouldShowAlert?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        shouldWaitForBarreResponse?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BarrelOrderDetailedModel> {
        override fun createFromParcel(parcel: Parcel): BarrelOrderDetailedModel {
            return BarrelOrderDetailedModel(parcel)
        }

        override fun newArray(size: Int): Array<BarrelOrderDetailedModel?> {
            return arrayOfNulls(size)
        }
    }
}

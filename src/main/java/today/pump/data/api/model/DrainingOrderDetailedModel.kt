/*
 * Holds a draining order's details as parsed from JSON, and lets them pass between Android
 * components as a Parcel. writeToParcel and Creator.createFromParcel must handle the fields in the
 * same order: id, finish time, volume, both commands, then both flags. Reordering either side
 * would misread every field after the change.
 */
package today.pump.data.api.model

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal

import com.google.gson.annotations.SerializedName

data class DrainingOrderDetailedModel(
    val id: String,
    @SerializedName("finished_at")
    val finishedAt: String?,
    @SerializedName("fuel_volume")
    val fuelVolume: BigDecimal?,
    @SerializedName("start_command")
    val startCommand: BarrelOrderCommand?,
    @SerializedName("finish_command")
    val finishCommand: BarrelOrderCommand?,
    @SerializedName("should_show_alert")
    val shouldShowAlert: Boolean?,
    @SerializedName("should_wait_for_barrel_response")
    val shouldWaitForBarreResponse: Boolean?
  ) : Parcelable {

    override fun describeContents(): Int = 0

    // Each nullable value is preceded by an int: 0 for null, 1 if the value follows.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The reader asserts id with !!, so it must never be written as null.
        out.writeString(id)
        out.writeString(finishedAt)
        // Java serialization records a null volume by itself, so this field needs no presence int.
        out.writeSerializable(fuelVolume)
        if (startCommand == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The command writes its own fields inline after the flag, and
            // BarrelOrderCommand.CREATOR reads them back.
            startCommand.writeToParcel(out, flags)
        }
        if (finishCommand == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            finishCommand.writeToParcel(out, flags)
        }
        if (shouldShowAlert == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // For example, false writes 1 then 0, while null writes just 0.
            out.writeInt(if (shouldShowAlert) 1 else 0)
        }
        if (shouldWaitForBarreResponse == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (shouldWaitForBarreResponse) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<DrainingOrderDetailedModel> {
        /**
         * Each ternary reads the presence int first, and reads the value only when that int was
         * not 0.
         */
        override fun createFromParcel(parcel: Parcel): DrainingOrderDetailedModel =
            DrainingOrderDetailedModel(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readSerializable() as BigDecimal?,
                if (parcel.readInt() == 0) null else BarrelOrderCommand.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else BarrelOrderCommand.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )

        /**
         * Returns an array of the requested size, filled with nulls.
         */
        override fun newArray(size: Int): Array<DrainingOrderDetailedModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DrainingOrderDetailedModel> = Creator()
    }
}

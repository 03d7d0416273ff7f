/*
 * Carries optional fuel readings in liters and percents across a Parcel, and a flag before each
 * value keeps null apart from a number.
 */
package today.pump.data.api.model

import android.os.Parcel
import android.os.Parcelable

data class TelemetryFuelResponse(
    val liters: Long?,
    val percents: Long?
) : Parcelable {
    // Each value is preceded by a flag: 0 for null, 1 when a long follows.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (liters != null) {
            parcel.writeInt(1)
            parcel.writeLong(liters)
        } else {
            parcel.writeInt(0)
        }
        if (percents != null) {
            parcel.writeInt(1)
            parcel.writeLong(percents)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<TelemetryFuelResponse> {
        /**
         * Each readInt consumes a flag, and the long is read only when that flag is nonzero. For
         * example, liters=40 and percents=null are written as 1, 40, 0 and read back as (40,
         * null). Skipping a flag read would shift every later value.
         */
        override fun createFromParcel(parcel: Parcel): TelemetryFuelResponse = TelemetryFuelResponse(
            if (parcel.readInt() != 0) parcel.readLong() else null,
            if (parcel.readInt() != 0) parcel.readLong() else null
        )

        override fun newArray(size: Int): Array<TelemetryFuelResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TelemetryFuelResponse> = Creator()
    }
}

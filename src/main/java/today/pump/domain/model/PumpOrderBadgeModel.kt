/*
 * Badge text and two colour strings, all nullable, made Parcelable so instances can travel inside
 * Android Bundles or Intents. writeToParcel and the Parcel constructor handle the fields in the
 * same order, and CREATOR is what the platform calls to rebuild instances.
 */
package today.pump.domain.model

import android.os.Parcel
import android.os.Parcelable

data class PumpOrderBadgeModel(
    val text: String?,
    val textColor: String?,
    val backgroundColor: String?
) : Parcelable {
    /**
     * Reads back in the order writeToParcel wrote; since every field is nullable, null strings
     * round-trip with no checks.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(textColor)
        parcel.writeString(backgroundColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PumpOrderBadgeModel> = object : Parcelable.Creator<PumpOrderBadgeModel> {
            override fun createFromParcel(parcel: Parcel): PumpOrderBadgeModel {
                return PumpOrderBadgeModel(parcel)
            }

            override fun newArray(size: Int): Array<PumpOrderBadgeModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}

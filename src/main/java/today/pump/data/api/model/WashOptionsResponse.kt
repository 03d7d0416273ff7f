/*
 * Holds one wash option and copies it through an Android Parcel. WashModelResponse embeds these
 * records inline, so the write order must match createFromParcel exactly.
 */
package today.pump.data.api.model

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal

data class WashOptionsResponse(
    val id: String,
    val name: String?,
    val price: BigDecimal?,
    val description: List<String>?,
    val duration: Int?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(id)
        writeString(name)
        // Java serialization carries the BigDecimal, including a null price.
        writeSerializable(price)
        writeStringList(description)
        // Presence flag: 0 means null. Otherwise 1 is written, then the value, so duration 30
        // writes 1 and then 30.
        if (duration == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(duration)
        }
    }

    companion object CREATOR : Parcelable.Creator<WashOptionsResponse> {
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            WashOptionsResponse(
                readString()!!,
                readString(),
                readSerializable() as BigDecimal?,
                createStringArrayList(),
                if (readInt() == 0) null else readInt()
            )
        }

        override fun newArray(size: Int): Array<WashOptionsResponse?> {
            return arrayOfNulls(size)
        }
    }

}

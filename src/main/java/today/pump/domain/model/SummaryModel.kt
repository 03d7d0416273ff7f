/*
 * Holds one summary row of key, description and value with display styling. Gson fills it from
 * snake_case JSON names, and it is written to and rebuilt from a Parcel field by field.
 */
package today.pump.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SummaryModel(
    @SerializedName("description_color")
    val descriptionColor: String,
    @SerializedName("value_color")
    val valueColor: String,
    @SerializedName("is_bold")
    val isBold: Boolean,
    val key: String,
    val description: String,
    val value: String,
    val countOfFreeDeliveries: Int?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(descriptionColor)
        parcel.writeString(valueColor)
        // The boolean isBold is stored as the int 1 or 0 and is read back as true for any nonzero
        // value.
        parcel.writeInt(if (isBold) 1 else 0)
        parcel.writeString(key)
        parcel.writeString(description)
        parcel.writeString(value)
        // The nullable count gets a 0/1 presence flag; for example, 2 writes 1 then 2, and null
        // writes only 0.
        if (countOfFreeDeliveries == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(countOfFreeDeliveries)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SummaryModel> {
        /**
         * The read order mirrors the write order, and each !! throws if a required string was
         * written as null.
         */
        override fun createFromParcel(parcel: Parcel): SummaryModel {
            return SummaryModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }
            )
        }

        override fun newArray(size: Int): Array<SummaryModel?> {
            return arrayOfNulls(size)
        }
    }
}

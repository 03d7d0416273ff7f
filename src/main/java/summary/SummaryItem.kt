/*
 * Parcels five display fields by hand, the strings first and the bold flag last as an int.
 */
package summary

import android.os.Parcel
import android.os.Parcelable

/**
 * One line of an order's summary as a screen shows it: the fields of SummaryModel that are drawn.
 * Written inline in a fixed order, so createFromParcel reads them back in the same order.
 */
data class SummaryItem(
    val description: String,
    val value: String,
    val descriptionColor: String,
    val valueColor: String,
    val isBold: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(value)
        parcel.writeString(descriptionColor)
        parcel.writeString(valueColor)
        // The flag is written as an int, 1 for true and 0 for false, and any nonzero value reads
        // back as true.
        parcel.writeInt(if (isBold) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SummaryItem> = object : Parcelable.Creator<SummaryItem> {
            // Reads the fields in write order; each readString is asserted non-null, matching the
            // non-null strings that writeToParcel wrote.
            override fun createFromParcel(parcel: Parcel): SummaryItem = SummaryItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )

            // Slots start null for the caller to fill.
            override fun newArray(size: Int): Array<SummaryItem?> = arrayOfNulls(size)
        }
    }
}

/*
 * Carries a company id and name, parceled as two strings that are written and read in the same
 * order: id, then name.
 */
package today.pump.data.api.model

import android.os.Parcel
import android.os.Parcelable

data class TargetCompanyResponse(
    val id: String,
    val name: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<TargetCompanyResponse> {
        /**
         * Swapping these two reads would silently exchange id and name, and a null string throws
         * at the !!.
         */
        override fun createFromParcel(parcel: Parcel): TargetCompanyResponse = TargetCompanyResponse(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<TargetCompanyResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TargetCompanyResponse> = Creator()
    }
}

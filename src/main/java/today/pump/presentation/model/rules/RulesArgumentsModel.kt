/*
 * Carries a rules page URL and title through a Parcel, writing both strings and reading them back
 * in the same order.
 */
package today.pump.presentation.model.rules

import android.os.Parcel
import android.os.Parcelable

data class RulesArgumentsModel(
    val url: String,
    val title: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Write order must match the reads in createFromParcel: url first, then title.
        parcel.writeString(url)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RulesArgumentsModel> {
        override fun createFromParcel(parcel: Parcel): RulesArgumentsModel {
            // Both reads must yield non-null strings, or the !! assertion throws.
            return RulesArgumentsModel(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RulesArgumentsModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RulesArgumentsModel> = Creator()
    }
}

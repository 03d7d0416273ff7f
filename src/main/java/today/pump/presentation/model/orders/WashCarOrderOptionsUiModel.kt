/*
 * Carries a single wash option name across a Parcel using hand-written Parcelable code.
 * writeToParcel stores the name as one string, and the CREATOR companion reads it back in the same
 * position.
 */
package today.pump.presentation.model.orders

import android.os.Parcel
import android.os.Parcelable

data class WashCarOrderOptionsUiModel(
    val name: String,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<WashCarOrderOptionsUiModel> {
        override fun createFromParcel(parcel: Parcel): WashCarOrderOptionsUiModel {
            // readString can return null, and the !! turns that into a NullPointerException
            // because name is non-nullable.
            return WashCarOrderOptionsUiModel(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<WashCarOrderOptionsUiModel?> {
            return arrayOfNulls(size)
        }
    }
}

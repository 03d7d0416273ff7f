/*
 * Carries one menu entry's title and url across an Android Parcel. writeToParcel and Creator must
 * handle the two strings in the same order.
 */
package today.pump.data.api.model

import android.os.Parcel
import android.os.Parcelable

data class RefuellerAppMenuItem(
    val title: String,
    val url: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(url)
    }

    class Creator : Parcelable.Creator<RefuellerAppMenuItem> {
        override fun createFromParcel(parcel: Parcel): RefuellerAppMenuItem =
            RefuellerAppMenuItem(
                title = parcel.readString()!!,
                url = parcel.readString()!!,
            )

        override fun newArray(size: Int): Array<RefuellerAppMenuItem?> = arrayOfNulls(size)
    }

    companion object {
        @Suppress("unused")
        @JvmField val CREATOR: Parcelable.Creator<RefuellerAppMenuItem> = Creator()
    }
}

/*
 * Carries a badge's text, optional text color and optional background ColorStateList across a
 * Parcel using hand-written Parcelable code. Fields are written and read in the same order: a
 * string, then a flag-prefixed int, then a Parcelable.
 */
package today.pump.presentation.model.orders

import android.content.res.ColorStateList
import android.os.Parcel
import android.os.Parcelable

data class WashOrderBadgeUiModel(
    val text: String?,
    val textColorInt: Int?,
    val backgroundColorStateList: ColorStateList?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        // A 1/0 flag records whether a color follows; null writes a single 0 and nothing else.
        if (textColorInt != null) {
            dest.writeInt(1)
            dest.writeInt(textColorInt)
        } else {
            dest.writeInt(0)
        }
        // ColorStateList is itself Parcelable, so writeParcelable stores its class name and
        // contents, or a null marker.
        dest.writeParcelable(backgroundColorStateList, flags)
    }

    companion object CREATOR : Parcelable.Creator<WashOrderBadgeUiModel> {
        override fun createFromParcel(parcel: Parcel): WashOrderBadgeUiModel {
            return WashOrderBadgeUiModel(
                text = parcel.readString(),
                textColorInt = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                backgroundColorStateList = parcel.readParcelable(WashOrderBadgeUiModel::class.java.classLoader),
            )
        }

        override fun newArray(size: Int): Array<WashOrderBadgeUiModel?> {
            return arrayOfNulls(size)
        }
    }
}

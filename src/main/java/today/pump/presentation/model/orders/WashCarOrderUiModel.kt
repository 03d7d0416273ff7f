/*
 * Carries a car's image, model, display number pair and optional color across a Parcel using
 * hand-written Parcelable code. writeToParcel and createFromParcel must keep the same order: two
 * strings, then a serialized Pair, then a flag int that may be followed by the color.
 */
package today.pump.presentation.model.orders

import android.os.Parcel
import android.os.Parcelable

data class WashCarOrderUiModel(
    val image: String?,
    val model: String?,
    val displayNumber: Pair<String, String>?,
    val colorInt: Int?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(image)
        dest.writeString(model)
        // Kotlin's Pair is Serializable, so the whole pair, or null, is stored as one serialized
        // entry.
        dest.writeSerializable(displayNumber)
        // Parcel has no nullable int, so a 1/0 presence flag comes first. For example, null writes
        // just 0, while 0xFF0000 writes 1 and then 0xFF0000.
        if (colorInt != null) {
            dest.writeInt(1)
            dest.writeInt(colorInt)
        } else {
            dest.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<WashCarOrderUiModel> {
        /**
         * Generics are erased, so the cast checks only that the value is a Pair, not its String
         * type arguments.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): WashCarOrderUiModel {
            return WashCarOrderUiModel(
                image = parcel.readString(),
                model = parcel.readString(),
                displayNumber = parcel.readSerializable() as Pair<String, String>?,
                colorInt = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
            )
        }

        override fun newArray(size: Int): Array<WashCarOrderUiModel?> {
            return arrayOfNulls(size)
        }
    }
}

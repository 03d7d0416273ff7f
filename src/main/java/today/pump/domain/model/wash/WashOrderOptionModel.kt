/*
 * Carries one wash order option, a name with an optional price, through a Parcel. writeToParcel
 * stores the name and then the price, and CREATOR reads them back in that same order to rebuild
 * the model.
 */
package today.pump.domain.model.wash

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal

data class WashOrderOptionModel(
    val name: String?,
    val price: BigDecimal?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WashOrderOptionModel> =
            object : Parcelable.Creator<WashOrderOptionModel> {
                override fun createFromParcel(parcel: Parcel): WashOrderOptionModel {
                    return WashOrderOptionModel(
                        parcel.readString(),
                        parcel.readSerializable() as BigDecimal?
                    )
                }

                override fun newArray(size: Int): Array<WashOrderOptionModel?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        // The price goes through Java serialization, so a null price comes back as null, and
        // createFromParcel casts the result back to BigDecimal.
        dest.writeSerializable(price)
    }
}

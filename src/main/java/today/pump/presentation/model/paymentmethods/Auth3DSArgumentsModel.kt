/*
 * Writes three strings to a Parcel and rebuilds them, in the same order, through CREATOR.
 */
package today.pump.presentation.model.paymentmethods

import android.os.Parcel
import android.os.Parcelable

data class Auth3DSArgumentsModel(
    val reqUrl: String,
    val finishUrl: String,
    val cardId: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The write order here must match the read order in createFromParcel, or values land in the
     * wrong properties.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(reqUrl)
        writeString(finishUrl)
        writeString(cardId)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<Auth3DSArgumentsModel> {
            override fun createFromParcel(parcel: Parcel): Auth3DSArgumentsModel {
                // Reads follow constructor argument order; each !! throws if the parcel yields
                // null.
                return Auth3DSArgumentsModel(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Auth3DSArgumentsModel?> {
                return arrayOfNulls(size)
            }
        }

    }
}

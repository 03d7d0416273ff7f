/*
 * Carries an evacuation id between screens as a Parcelable. The id is written as a single string,
 * and the nested Creator reads it back from the same place.
 */
package today.pump.presentation.model.evacuation

import android.os.Parcel
import android.os.Parcelable

data class EvacuationCheckoutSuccessfulArgumentsModel(val evacuationId: String): Parcelable {

    class Creator: Parcelable.Creator<EvacuationCheckoutSuccessfulArgumentsModel> {
        override fun createFromParcel(parcel: Parcel): EvacuationCheckoutSuccessfulArgumentsModel {
            // This reads the one string that writeToParcel writes. The !! throws if the parcel
            // holds null at this position.
            return EvacuationCheckoutSuccessfulArgumentsModel(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<EvacuationCheckoutSuccessfulArgumentsModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EvacuationCheckoutSuccessfulArgumentsModel> = Creator()
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(evacuationId)
    }
}

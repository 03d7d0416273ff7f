/*
 * Wraps a domain Address as a Parcelable argument. The wrapper adds no data of its own, so the
 * parcel holds exactly the Address's own layout.
 */
package today.pump.presentation.model.evacuation

import android.os.Parcel
import android.os.Parcelable

import today.pump.domain.model.Address

data class EvacuationFlowArgumentsModel(val address: Address): Parcelable {
    class Creator: Parcelable.Creator<EvacuationFlowArgumentsModel> {
        override fun createFromParcel(parcel: Parcel): EvacuationFlowArgumentsModel {
            // Delegates to Address.CREATOR, which has to read back exactly what
            // address.writeToParcel wrote.
            return EvacuationFlowArgumentsModel(Address.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<EvacuationFlowArgumentsModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EvacuationFlowArgumentsModel> = Creator()
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        address.writeToParcel(parcel, flags)
    }
}

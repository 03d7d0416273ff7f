/*
 * Wraps an EvacuationOrder so it can be passed as Parcelable arguments, with parcel reads and
 * writes handed to the order itself.
 */
package today.pump.presentation.model.orders

import android.os.Parcel
import android.os.Parcelable

import today.pump.data.api.model.EvacuationOrder

data class EvacuationOrderDetailsArgumentsModel(
    val model: EvacuationOrder,
) : Parcelable {
    /**
     * Writes only the wrapped order, so the parcel holds exactly EvacuationOrder's layout, which
     * createFromParcel reads back through EvacuationOrder.CREATOR.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        model.writeToParcel(parcel, flags)
    }

    /**
     * Returns zero because the wrapper adds no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EvacuationOrderDetailsArgumentsModel> {
        override fun createFromParcel(parcel: Parcel): EvacuationOrderDetailsArgumentsModel {
            return EvacuationOrderDetailsArgumentsModel(EvacuationOrder.CREATOR.createFromParcel(parcel))
        }

        /**
         * Returns an array of nulls of the requested size.
         */
        override fun newArray(size: Int): Array<EvacuationOrderDetailsArgumentsModel?> {
            return arrayOfNulls(size)
        }
    }
}

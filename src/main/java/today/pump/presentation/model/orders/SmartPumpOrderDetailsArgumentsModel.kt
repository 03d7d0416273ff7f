/*
 * Wraps a smart pump order model so it can be passed as a Parcelable argument. Writing delegates
 * entirely to the model's own writeToParcel, and reading rebuilds the model through the parcelize
 * library's parcelableCreator, so the wrapper adds no bytes of its own.
 */
package today.pump.presentation.model.orders

import android.os.Parcel
import android.os.Parcelable
import today.pump.domain.model.smartpump.SmartPumpOrderModel
import kotlinx.parcelize.parcelableCreator

data class SmartPumpOrderDetailsArgumentsModel(
    val model: SmartPumpOrderModel
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        model.writeToParcel(out, flags)
    }

    class Creator : Parcelable.Creator<SmartPumpOrderDetailsArgumentsModel> {
        override fun createFromParcel(parcel: Parcel): SmartPumpOrderDetailsArgumentsModel {
            // parcelableCreator obtains the model's static CREATOR, which must read exactly what
            // model.writeToParcel wrote.
            return SmartPumpOrderDetailsArgumentsModel(parcelableCreator<SmartPumpOrderModel>().createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<SmartPumpOrderDetailsArgumentsModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SmartPumpOrderDetailsArgumentsModel> = Creator()
    }
}

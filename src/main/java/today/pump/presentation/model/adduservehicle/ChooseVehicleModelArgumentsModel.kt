/*
 * Carries a brand name and vehicle group id as an Android Parcelable. The two strings are written
 * in a fixed order, and CREATOR reads them back in that same order.
 */
package today.pump.presentation.model.adduservehicle

import android.os.Parcel
import android.os.Parcelable

data class ChooseVehicleModelArgumentsModel(
    val brandName: String,
    val vehicleGroupId: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(brandName)
        parcel.writeString(vehicleGroupId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChooseVehicleModelArgumentsModel> {
            override fun createFromParcel(parcel: Parcel): ChooseVehicleModelArgumentsModel {
                return ChooseVehicleModelArgumentsModel(
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ChooseVehicleModelArgumentsModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}

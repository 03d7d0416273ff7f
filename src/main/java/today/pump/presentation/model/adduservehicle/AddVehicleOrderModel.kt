/*
 * Parcels an add-vehicle order as the nested order arguments followed by car id, model, number
 * pair and color, and Creator reads them back in that same sequence. The nested part is written
 * and read through its own methods without a class header, so both layouts must change together.
 */
package today.pump.presentation.model.adduservehicle

import android.os.Parcel
import android.os.Parcelable


data class AddVehicleOrderModel(
    val order: AddVehicleOrderModelArgumentsModel,
    val carId: String,
    val carModel: String?,
    val carNumber: Pair<String, String>?,
    val carColorInt: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order is written inline, without a class name header
        order.writeToParcel(parcel, flags)
        parcel.writeString(carId)
        parcel.writeString(carModel)
        // Kotlin's Pair is Serializable, so the number pair can travel this way.
        parcel.writeSerializable(carNumber)
        parcel.writeInt(carColorInt)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AddVehicleOrderModel> {
        /**
         * Needed because the Serializable read is cast to a generic Pair type that can't be
         * checked at runtime.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): AddVehicleOrderModel {
            return AddVehicleOrderModel(
                order = AddVehicleOrderModelArgumentsModel.CREATOR.createFromParcel(parcel),
                carId = parcel.readString()!!,
                carModel = parcel.readString(),
                carNumber = parcel.readSerializable() as Pair<String, String>?,
                carColorInt = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AddVehicleOrderModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddVehicleOrderModel> = Creator()
    }

}

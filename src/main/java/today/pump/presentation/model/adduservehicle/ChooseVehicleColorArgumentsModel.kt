/*
 * Parcelable arguments for choosing a vehicle color, as either New with brand name, model name and
 * model id, or Edit with a model string and an optional current color. Each subclass has its own
 * CREATOR and writes only its own fields, with no subclass tag, so a reader must already know
 * which one it holds.
 */
package today.pump.presentation.model.adduservehicle

import android.os.Parcel
import android.os.Parcelable

sealed class ChooseVehicleColorArgumentsModel : Parcelable {

    data class New(
        val brandName: String,
        val modelName: String,
        val vehicleModelId: String
    ) : ChooseVehicleColorArgumentsModel() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(brandName)
            parcel.writeString(modelName)
            parcel.writeString(vehicleModelId)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<New> {
            override fun createFromParcel(parcel: Parcel): New {
                // Reads back brand name, model name and model id in the order they were written;
                // each must be non-null.
                return New(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<New?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<New> = Creator()
        }
    }

    data class Edit(
        val model: String,
        val currentColorInt: Int?
    ) : ChooseVehicleColorArgumentsModel() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(model)
            // A presence flag precedes the optional color value
            if (currentColorInt == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(currentColorInt)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<Edit> {
            override fun createFromParcel(parcel: Parcel): Edit {
                return Edit(
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Edit?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Edit> = Creator()
        }
    }
}

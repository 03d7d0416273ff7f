/*
 * Parcelable arguments in two shapes. New carries a colour plus brand name, model name and model
 * id. Edit carries a colour, carId, model, a licence plate Pair, fuel type and an optional tank
 * volume. Each subclass writes its fields in a fixed order, and its CREATOR companion reads them
 * back in exactly that order, so any field change must update both sides together.
 */
package today.pump.presentation.model.adduservehicle

import android.os.Parcel
import android.os.Parcelable


sealed class VehicleDetailsArgumentsModel : Parcelable {
    data class New(
        val colorInt: Int,
        val colorName: String,
        val brandName: String,
        val modelName: String,
        val vehicleModelId: String
    ) : VehicleDetailsArgumentsModel() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(colorInt)
            parcel.writeString(colorName)
            parcel.writeString(brandName)
            parcel.writeString(modelName)
            parcel.writeString(vehicleModelId)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR makes Kotlin emit a static CREATOR field on New, which the
         * platform looks up when unparcelling.
         */
        companion object CREATOR : Parcelable.Creator<New> {
            override fun createFromParcel(parcel: Parcel): New {
                return New(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<New?> {
                return arrayOfNulls(size)
            }
        }

    }

    data class Edit(
        val colorInt: Int,
        val colorName: String,
        val carId: String,
        val model: String,
        val licensePlateNumber: Pair<String, String>,
        val fuelType: String,
        val tankVolume: Int?
    ) : VehicleDetailsArgumentsModel() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(colorInt)
            parcel.writeString(colorName)
            parcel.writeString(carId)
            parcel.writeString(model)
            // Pair goes through Java serialization and is cast back on read.
            parcel.writeSerializable(licensePlateNumber)
            parcel.writeString(fuelType)
            // A null tank volume is written as a single 0, otherwise a 1 marker precedes the value
            parcel.writeInt(tankVolume.let {
                if (it == null) 0
                else {
                    parcel.writeInt(1)
                    it
                }
            })
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Edit> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): Edit {
                // Arguments follow the write order, and the last one reads the marker first: 1
                // then 50 gives tankVolume 50, while a lone 0 gives null.
                return Edit(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readSerializable() as Pair<String, String>,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Edit?> {
                return arrayOfNulls(size)
            }
        }

    }
}

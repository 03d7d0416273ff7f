/*
 * Parcels the order type, map position and optional address in a fixed sequence that Creator reads
 * back, and is also embedded inline inside AddVehicleOrderModel's parcel.
 */
package today.pump.presentation.model.adduservehicle

import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.maps.model.LatLng

import today.pump.domain.model.PumpOrderType

data class AddVehicleOrderModelArgumentsModel(
    val type: PumpOrderType,
    val latLng: LatLng,
    val address: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Stored as the enum name; valueOf on reading throws if no PumpOrderType constant has that
        // name, so renaming a constant breaks parcels written before the rename.
        parcel.writeString(type.name)
        parcel.writeParcelable(latLng, flags)
        parcel.writeString(address)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AddVehicleOrderModelArgumentsModel> {
        override fun createFromParcel(parcel: Parcel): AddVehicleOrderModelArgumentsModel {
            return AddVehicleOrderModelArgumentsModel(
                type = PumpOrderType.valueOf(parcel.readString()!!),
                latLng = parcel.readParcelable(AddVehicleOrderModelArgumentsModel::class.java.classLoader)!!,
                address = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AddVehicleOrderModelArgumentsModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddVehicleOrderModelArgumentsModel> = Creator()
    }
}

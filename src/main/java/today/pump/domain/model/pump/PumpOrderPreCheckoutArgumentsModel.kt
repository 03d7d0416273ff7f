/*
 * Carries an order id, coordinates, car id and details, order type and address as an Android
 * Parcelable so they can travel in an Intent or Bundle. writeToParcel flattens the fields, and
 * CREATOR rebuilds the object through the parcel constructor, which reads them back in the same
 * sequence.
 */
package today.pump.domain.model.pump

import android.os.Parcel
import android.os.Parcelable
import today.pump.domain.model.PumpOrderType

data class PumpOrderPreCheckoutArgumentsModel(
    val orderId: String,
    val lat: Double,
    val lon: Double,
    val carId: String,
    val type: PumpOrderType,
    val carModel: String?,
    val carNumber: Pair<String, String>?,
    val carColorInt: Int?,
    val address: String?
) : Parcelable {
    /**
     * Reads each field in the order writeToParcel writes it, so changing the order on one side
     * only misreads every later field. The !! reads throw if the stored string is null, and
     * valueOf throws if the stored name matches no PumpOrderType constant.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString()!!,
        PumpOrderType.valueOf(parcel.readString()!!),
        parcel.readString(),
        parcel.readSerializable() as Pair<String, String>?,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        parcel.writeDouble(lat)
        parcel.writeDouble(lon)
        parcel.writeString(carId)
        // Stored by constant name, so renaming a constant breaks reading parcels written earlier.
        parcel.writeString(type.name)
        parcel.writeString(carModel)
        parcel.writeSerializable(carNumber)
        // A single 0 marks a missing colour; otherwise 1 is followed by the value.
        if (carColorInt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(carColorInt)
        }
        parcel.writeString(address)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A companion object named CREATOR gives the static CREATOR field that Android uses to rebuild
     * the object.
     */
    companion object CREATOR : Parcelable.Creator<PumpOrderPreCheckoutArgumentsModel> {
        override fun createFromParcel(parcel: Parcel): PumpOrderPreCheckoutArgumentsModel {
            return PumpOrderPreCheckoutArgumentsModel(parcel)
        }

        override fun newArray(size: Int): Array<PumpOrderPreCheckoutArgumentsModel?> {
            return arrayOfNulls(size)
        }
    }
}

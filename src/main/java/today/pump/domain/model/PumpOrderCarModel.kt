/*
 * Car data for a pump order: string fields, two colour ints and the tank volume, made Parcelable
 * for hand-off between Android components. The Parcel constructor reads the fields in the exact
 * order writeToParcel writes them, and CREATOR is the entry the platform uses to rebuild
 * instances.
 */
package today.pump.domain.model

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal

data class PumpOrderCarModel(
    val carId: String,
    val model: String,
    val color: String,
    val number: String,
    val image: String?,
    val colorInt: Int,
    val fuelType: String,
    val fuelColorInt: Int,
    val tankVolume: BigDecimal
) : Parcelable {
    /**
     * The !! asserts non-null for each non-null string; only image may come back null, which
     * matches its nullable type.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readSerializable() as BigDecimal,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(carId)
        parcel.writeString(model)
        parcel.writeString(color)
        parcel.writeString(number)
        parcel.writeString(image)
        parcel.writeInt(colorInt)
        parcel.writeString(fuelType)
        parcel.writeInt(fuelColorInt)
        // Written last and read last through readSerializable, then cast back to BigDecimal.
        parcel.writeSerializable(tankVolume)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PumpOrderCarModel> =
            object : Parcelable.Creator<PumpOrderCarModel> {
                override fun createFromParcel(parcel: Parcel): PumpOrderCarModel {
                    return PumpOrderCarModel(parcel)
                }

                override fun newArray(size: Int): Array<PumpOrderCarModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

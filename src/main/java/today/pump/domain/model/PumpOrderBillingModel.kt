/*
 * Order price breakdown made of BigDecimal amounts plus an optional discount description,
 * Parcelable for passing between Android components. Amounts go through Java serialization,
 * because Parcel has no BigDecimal method; the description goes as a plain string.
 */
package today.pump.domain.model

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal

data class PumpOrderBillingModel(
    val deliveryPrice: BigDecimal,
    val discountDescription: String?,
    val discount: BigDecimal,
    val fuelPrice: BigDecimal,
    val total: BigDecimal,
) : Parcelable {
    /**
     * The read order here must match the write order in writeToParcel, or values land in the wrong
     * fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as BigDecimal,
        parcel.readString(),
        parcel.readSerializable() as BigDecimal,
        parcel.readSerializable() as BigDecimal,
        parcel.readSerializable() as BigDecimal,
    )

    /**
     * Serializable writes keep the BigDecimal scale, so 1.50 comes back as 1.50, not 1.5.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(deliveryPrice)
        parcel.writeString(discountDescription)
        parcel.writeSerializable(discount)
        parcel.writeSerializable(fuelPrice)
        parcel.writeSerializable(total)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PumpOrderBillingModel> =
            object : Parcelable.Creator<PumpOrderBillingModel> {
                override fun createFromParcel(parcel: Parcel): PumpOrderBillingModel {
                    return PumpOrderBillingModel(parcel)
                }

                override fun newArray(size: Int): Array<PumpOrderBillingModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

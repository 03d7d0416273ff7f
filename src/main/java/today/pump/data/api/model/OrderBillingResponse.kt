/*
 * Holds the billing amounts of an order, as parsed by Gson, and lets them travel through an
 * Android Parcel. writeToParcel and Creator.createFromParcel must handle the fields in the same
 * order, and CREATOR is the static field Android looks up to rebuild the object.
 */
package today.pump.data.api.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

data class OrderBillingResponse(
    @SerializedName("delivery_price")
    val deliveryPrice: BigDecimal,
    @SerializedName("discount_description")
    val discountDescription: String?,
    val discount: BigDecimal,
    @SerializedName("fuel_price")
    val fuelPrice: BigDecimal,
    val total: BigDecimal
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each BigDecimal goes through Java serialization; discountDescription is the only
        // nullable field and is written as a plain string.
        parcel.writeSerializable(deliveryPrice)
        parcel.writeString(discountDescription)
        parcel.writeSerializable(discount)
        parcel.writeSerializable(fuelPrice)
        parcel.writeSerializable(total)
    }

    class Creator : Parcelable.Creator<OrderBillingResponse> {
        /**
         * Reads fields back in the order they were written; each cast assumes a BigDecimal was
         * stored there.
         */
        override fun createFromParcel(parcel: Parcel): OrderBillingResponse {
            return OrderBillingResponse(
                parcel.readSerializable() as BigDecimal,
                parcel.readString(),
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
            )
        }

        override fun newArray(size: Int): Array<OrderBillingResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderBillingResponse> = Creator()
    }
}

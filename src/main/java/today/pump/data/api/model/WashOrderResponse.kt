/*
 * Holds one wash order as Gson maps it from JSON, including status, car, wash location, options,
 * badge, summary lines and payment transactions, and moves it between Android components as a
 * hand-written Parcelable. writeToParcel writes the fields in declaration order, and
 * CREATOR.createFromParcel reads them back in exactly that order, so the two must be changed
 * together. A nullable object or list is preceded by an int flag, 0 for absent and 1 for present.
 * Each list also carries its element count before its elements.
 */
package today.pump.data.api.model

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal

import com.google.gson.annotations.SerializedName

import today.pump.presentation.model.orders.PaymentTransaction
import kotlinx.parcelize.parcelableCreator

/**
 * summary is the only list that cannot be null, so in the parcel it has a count but no presence
 * flag.
 */
data class WashOrderResponse(
    val id: String,
    val total: BigDecimal?,
    @field:SerializedName("will_be_cancelled_at") val willBeCancelledAt: String?,
    val status: String?,
    @field:SerializedName("finished_at") val finishedAt: String?,
    @field:SerializedName("can_be_cancelled") val canBeCancelled: Boolean?,
    val car: WashOrderCarResponse?,
    val wash: WashOrderWashModelResponse?,
    val options: List<WashOrderOptionResponse>?,
    val note: String?,
    val badge: WashOrderBadgeResponse?,
    @field:SerializedName("status_details") val statusDetails: WashStatusDetailsResponse?,
    @field:SerializedName("should_share_referral_code") val shouldShareReferralCode: Boolean?,
    val summary: List<SummaryResponse>,
    @field:SerializedName("payment_transactions") val paymentTransactions: List<PaymentTransaction>?,
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(id)
            // BigDecimal is Serializable, so total goes in as a serialized object; a null total is
            // written and read back as null.
            writeSerializable(total)
            writeString(willBeCancelledAt)
            writeString(status)
            writeString(finishedAt)
            // A nullable Boolean takes up to two ints: the presence flag, then 1 or 0. For
            // example, false writes 1 then 0, and null writes only 0.
            if (canBeCancelled == null) writeInt(0) else {
                writeInt(1)
                writeInt(if(canBeCancelled) 1 else 0)
            }
            if (car == null) writeInt(0) else {
                writeInt(1)
                // Nested objects write their fields inline into the same parcel, so their reads
                // must happen at this same position on the way back.
                car.writeToParcel(out, flags)
            }
            if (wash == null) writeInt(0) else {
                writeInt(1)
                wash.writeToParcel(out, flags)
            }
            if (options == null) writeInt(0) else {
                writeInt(1)
                // The count follows the presence flag. An empty list writes 1 then 0, which keeps
                // it distinct from a null list, which writes only 0.
                writeInt(options.size)
                options.forEach { it.writeToParcel(out, flags) }
            }
            writeString(note)
            if (badge == null) writeInt(0) else {
                writeInt(1)
                badge.writeToParcel(out, flags)
            }
            if (statusDetails == null) writeInt(0) else {
                writeInt(1)
                statusDetails.writeToParcel(out, flags)
            }
            if (shouldShareReferralCode == null) writeInt(0) else {
                writeInt(1)
                writeInt(if(shouldShareReferralCode) 1 else 0)
            }
            // There is no presence flag here, so the reader goes straight to the count.
            writeInt(summary.size)
            summary.forEach { it.writeToParcel(out, flags) }
            if (paymentTransactions == null) writeInt(0) else {
                writeInt(1)
                writeInt(paymentTransactions.size)
                paymentTransactions.forEach { it.writeToParcel(out, flags) }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<WashOrderResponse> {
        override fun createFromParcel(parcel: Parcel) = WashOrderResponse(
            parcel.readString()!!,
            parcel.readSerializable() as BigDecimal?,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if(parcel.readInt() == 0) null else parcel.readInt() != 0,
            if(parcel.readInt() == 0) null else parcelableCreator<WashOrderCarResponse>().createFromParcel(parcel),
            if(parcel.readInt() == 0) null else WashOrderWashModelResponse.CREATOR.createFromParcel(parcel),
            if(parcel.readInt() == 0) null else mutableListOf<WashOrderOptionResponse>().apply {
                val size = parcel.readInt()
                for(i in 0 until size) add(parcelableCreator<WashOrderOptionResponse>().createFromParcel(parcel))
            },
            parcel.readString(),
            if(parcel.readInt() == 0) null else parcelableCreator<WashOrderBadgeResponse>().createFromParcel(parcel),
            if(parcel.readInt() == 0) null else WashStatusDetailsResponse.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            buildList {
                val size = parcel.readInt()
                for(i in 0 until size) add(SummaryResponse.CREATOR.createFromParcel(parcel))
            },
            if(parcel.readInt() == 0) null else mutableListOf<PaymentTransaction>().apply {
                val size = parcel.readInt()
                for(i in 0 until size) add(parcelableCreator<PaymentTransaction>().createFromParcel(parcel))
            },
        )

        override fun newArray(size: Int): Array<WashOrderResponse?> = arrayOfNulls(size)
    }
}

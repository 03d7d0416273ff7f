/*
 * Carries one evacuation order that Gson fills from snake_case JSON keys, and makes it Parcelable
 * by hand. writeToParcel and Creator.createFromParcel must stay in lockstep: fields are written
 * and read in constructor order, most nullable non-string values get a 0/1 presence int first, and
 * lists get their size before their items. Summary, badge, status details and payment transactions
 * each use their own parcel code in the middle of this stream, so a change to any of them shifts
 * everything read after it.
 */
package today.pump.data.api.model

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal

import com.google.gson.annotations.SerializedName

import today.pump.presentation.model.orders.PaymentTransaction
import kotlinx.parcelize.parcelableCreator

data class EvacuationOrder(
    val id: String,
    @field:SerializedName("created_at") val createdAt: String,
    @field:SerializedName("finished_at") val finishedAt: String?,
    val status: String,
    @field:SerializedName("source_address") val sourceAddress: String,
    @field:SerializedName("destination_address") val destinationAddress: String,
    val model: String,
    @field:SerializedName("count_of_blocked_wheels") val countOfBlockedWheels: Int,
    @field:SerializedName("cancellation_reason") val cancellationReason: String?,
    @field:SerializedName("total_time") val totalTime: Long?,
    @field:SerializedName("total_distance") val totalDistance: Long?,
    val total: BigDecimal,
    val summary: List<SummaryResponse>,
    val badge: EvacuationOrderBadgeResponse?,
    @field:SerializedName("status_details") val statusDetails: EvacuationStatusDetailsResponse?,
    @field:SerializedName("should_share_referral_code") val shouldShareReferralCode: Boolean,
    @field:SerializedName("payment_transactions") val paymentTransactions: List<PaymentTransaction>?
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(createdAt)
        dest.writeString(finishedAt)
        dest.writeString(status)
        dest.writeString(sourceAddress)
        dest.writeString(destinationAddress)
        dest.writeString(model)
        dest.writeInt(countOfBlockedWheels)
        dest.writeString(cancellationReason)
        // Parcel has no null form for a Long, so a flag goes first: null writes just 0, while 120
        // writes 1 and then 120. The reader checks the flag before reading the long.
        if (totalTime == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeLong(totalTime)
        }
        if (totalDistance == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeLong(totalDistance)
        }
        // BigDecimal goes through Java serialization and is cast back after readSerializable.
        dest.writeSerializable(total)
        // The count lets the reader know how many items follow, so two summaries write 2 and then
        // each summary in turn.
        dest.writeInt(summary.size)
        summary.forEach { it.writeToParcel(dest, flags) }
        if (badge == null) dest.writeInt(0) else {
            dest.writeInt(1)
            badge.writeToParcel(dest, flags)
        }
        if (statusDetails == null) dest.writeInt(0) else {
            dest.writeInt(1)
            statusDetails.writeToParcel(dest, flags)
        }
        // The Boolean is stored as an int, and the reader treats any nonzero value as true.
        dest.writeInt(if (shouldShareReferralCode) 1 else 0)
        // Write paymentTransactions
        if (paymentTransactions == null) dest.writeInt(0) else {
            // A null list and an empty list stay distinct: null writes 0, while an empty list
            // writes 1 and then 0, which reads back as an empty list.
            dest.writeInt(1)
            dest.writeInt(paymentTransactions.size)
            paymentTransactions.forEach { it.writeToParcel(dest, flags) }
        }
    }

    class Creator : Parcelable.Creator<EvacuationOrder> {
        /**
         * Positional arguments read in exactly the order writeToParcel wrote them. Each !! throws
         * a NullPointerException if a required string comes back null.
         */
        override fun createFromParcel(parcel: Parcel): EvacuationOrder = EvacuationOrder(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readSerializable() as BigDecimal,
            mutableListOf<SummaryResponse>().apply {
                // This is the size written just before the summaries, and it drives how many items
                // are read.
                val size = parcel.readInt()
                repeat(size) { add(SummaryResponse.CREATOR.createFromParcel(parcel)) }
            },
            if (parcel.readInt() == 0) null else EvacuationOrderBadgeResponse.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else EvacuationStatusDetailsResponse.CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else mutableListOf<PaymentTransaction>().apply {
                val size = parcel.readInt()
                // parcelableCreator from kotlinx.parcelize looks up PaymentTransaction's creator
                // by type.
                repeat(size) { add(parcelableCreator<PaymentTransaction>().createFromParcel(parcel)) }
            }
        )
        override fun newArray(size: Int): Array<EvacuationOrder?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EvacuationOrder> = Creator()
    }
}

/*
 * Holds one order as Gson decodes it from JSON, mapping snake_case keys to properties, and lets it
 * be passed between Android components as a Parcelable. writeToParcel writes every property in
 * declared order, and Creator.createFromParcel reads them back in the same order, so the two
 * methods share one positional layout. Adding, removing or reordering a property means changing
 * both methods in step. Nested objects are written by their own writeToParcel and read by their
 * own creators, and most nullable non-string values are preceded by a presence int.
 */
package today.pump.data.api.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

import today.pump.presentation.model.orders.PaymentTransaction
import kotlinx.parcelize.parcelableCreator

/**
 * Gson fills fields directly instead of calling this constructor when the class has no no-argument
 * constructor, so the false defaults apply only to Kotlin callers and to the Creator. A key
 * missing from the JSON can leave these Booleans, and even non-null-typed properties, null.
 */
data class PumpOrderResponse(
    @field:SerializedName("order_id") val orderId: String,
    val car: OrderCarResponse,
    val lat: Double,
    val lon: Double,
    val address: String?,
    @field:SerializedName("interval_start") val intervalStart: String?,
    @field:SerializedName("interval_end") val intervalEnd: String?,
    @field:SerializedName("interval_description") val intervalDescription: String?,
    @field:SerializedName("max_fuel_volume") val maxFuelVolume: BigDecimal?,
    @field:SerializedName("fuel_volume") val fuelVolume: BigDecimal?,
    val comment: String?,
    @field:SerializedName("is_closed_area") val isClosedArea: Boolean? = false,
    @field:SerializedName("do_preliminary_call") val doPreliminaryCall: Boolean? = false,
    @field:SerializedName("sms_only") val smsOnly: Boolean? = false,
    @field:SerializedName("billing") val billing: OrderBillingResponse,
    val status: OrderStatusResponse,
    val refueller: OrderRefuellerResponse?,
    val tanker: PumpTankerResponse?,
    @field:SerializedName("is_active") val isActive: Boolean? = false,
    val photos: List<String>?,
    @field:SerializedName("created_at") val createdAt: String?,
    @field:SerializedName("finished_at") val finishedAt: String?,
    @field:SerializedName("estimated_time") val estimatedTime: Long?,
    val badge: PumpOrderBadgeResponse?,
    @field:SerializedName("status_details") val statusDetails: PumpStatusDetailsResponse?,
    val type: String?,
    val icon: String?,
    @field:SerializedName("bonus_points") val bonusPoints: BigDecimal?,
    val summary: List<SummaryResponse>,
    @field:SerializedName("should_share_referral_code") val shouldShareReferralCode: Boolean,
    @field:SerializedName("count_of_free_deliveries") val countOfFreeDeliveries: Int?,
    @field:SerializedName("fuel_type_id") val fuelTypeId: String?,
    @field:SerializedName("bonus_points_to_earn") val bonusPointsToEarn: Int,
    @field:SerializedName("bonus_points_to_spend") val bonusPointsToSpend: Int,
    @field:SerializedName("cancellation_reason") val cancellationReason: String?,
    @field:SerializedName("payment_transactions") val paymentTransactions: List<PaymentTransaction>?,
    @field:SerializedName("should_review") val shouldReview: Boolean,
    @field:SerializedName("account_balance") val accountBalance: BigDecimal?,
    @field:SerializedName("overdraft") val overdraft: BigDecimal?,
    @field:SerializedName("payment_type") val paymentType: String?,
) : Parcelable {

    // Returning 0 declares that nothing written here needs special handling, such as file
    // descriptors.
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag: 0 for null, 1 for a value.
        with(parcel) {
            writeString(orderId)
            // Car, billing and status are non-null, so they are written with no presence flag, and
            // the reader calls their CREATOR directly.
            car.writeToParcel(parcel, flags)
            writeDouble(lat)
            writeDouble(lon)
            // writeString stores null by itself and readString returns it, so strings need no
            // separate presence flag.
            writeString(address)
            writeString(intervalStart)
            writeString(intervalEnd)
            writeString(intervalDescription)
            // BigDecimal travels through Java serialization; writeSerializable accepts null, and
            // the reader casts the result back to BigDecimal?.
            writeSerializable(maxFuelVolume)
            writeSerializable(fuelVolume)
            writeString(comment)
            // A nullable Boolean takes one or two ints: null becomes [0], false becomes [1, 0],
            // and true becomes [1, 1]. The reader's first readInt picks the branch before the
            // second readInt is made.
            if (isClosedArea == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isClosedArea) 1 else 0)
            }
            if (doPreliminaryCall == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (doPreliminaryCall) 1 else 0)
            }
            if (smsOnly == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (smsOnly) 1 else 0)
            }
            billing.writeToParcel(parcel, flags)
            status.writeToParcel(parcel, flags)
            // When the flag is 1, the refueller's own fields follow inline. When it is 0, nothing
            // follows and the reader returns null without calling the nested creator.
            if (refueller == null) {
                writeInt(0)
            } else {
                writeInt(1)
                refueller.writeToParcel(parcel, flags)
            }
            if (tanker == null) {
                writeInt(0)
            } else {
                writeInt(1)
                tanker.writeToParcel(parcel, flags)
            }
            if (isActive == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isActive) 1 else 0)
            }
            // writeStringList records a null list differently from an empty one, and
            // createStringArrayList reverses this, so null stays null.
            writeStringList(photos)
            writeString(createdAt)
            writeString(finishedAt)
            // For example, an estimatedTime of 90 is written as [1, 90L], while null is written as
            // the single int 0.
            if (estimatedTime == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(estimatedTime)
            }
            if (badge == null) {
                writeInt(0)
            } else {
                writeInt(1)
                badge.writeToParcel(parcel, flags)
            }
            if (statusDetails == null) {
                writeInt(0)
            } else {
                writeInt(1)
                statusDetails.writeToParcel(parcel, flags)
            }
            writeString(type)
            writeString(icon)
            writeSerializable(bonusPoints)
            // The non-null summary list is written as a count followed by that many records, with
            // no presence flag. Two entries produce 2 followed by two SummaryResponse payloads.
            writeInt(summary.size)
            summary.forEach { it.writeToParcel(parcel, flags) }
            // A non-null Boolean is written as a single int, and the reader treats any non-zero
            // value as true.
            writeInt(if (shouldShareReferralCode) 1 else 0)
            if (countOfFreeDeliveries == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(countOfFreeDeliveries)
            }
            writeString(fuelTypeId)
            writeInt(bonusPointsToEarn)
            writeInt(bonusPointsToSpend)
            writeString(cancellationReason)
            // This keeps null apart from empty: null is written as [0], an empty list as [1, 0],
            // and three items as [1, 3, item, item, item].
            if (paymentTransactions == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(paymentTransactions.size)
                paymentTransactions.forEach { it.writeToParcel(parcel, flags) }
            }
            writeInt(if (shouldReview) 1 else 0)
            writeSerializable(accountBalance)
            writeSerializable(overdraft)
            // paymentType is the final item, so anything added after it must also be read last in
            // createFromParcel.
            writeString(paymentType)
        }
    }

    // The class is instantiated once and stored in the companion's CREATOR field.
    class Creator : Parcelable.Creator<PumpOrderResponse> {

        override fun createFromParcel(parcel: Parcel): PumpOrderResponse {
            // Kotlin evaluates named arguments in the order they are written at the call site, so
            // this argument order is the read order. It must match writeToParcel item for item, or
            // later values are read from the wrong offsets. A null orderId in the parcel makes the
            // !! throw.
            return PumpOrderResponse(
                orderId = parcel.readString()!!,
                car = OrderCarResponse.CREATOR.createFromParcel(parcel),
                lat = parcel.readDouble(),
                lon = parcel.readDouble(),
                address = parcel.readString(),
                intervalStart = parcel.readString(),
                intervalEnd = parcel.readString(),
                intervalDescription = parcel.readString(),
                maxFuelVolume = parcel.readSerializable() as BigDecimal?,
                fuelVolume = parcel.readSerializable() as BigDecimal?,
                comment = parcel.readString(),
                isClosedArea = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                doPreliminaryCall = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                smsOnly = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                billing = OrderBillingResponse.CREATOR.createFromParcel(parcel),
                status = OrderStatusResponse.CREATOR.createFromParcel(parcel),
                refueller = if (parcel.readInt() == 0) null
                else OrderRefuellerResponse.CREATOR.createFromParcel(parcel),
                tanker = if (parcel.readInt() == 0) null
                else parcelableCreator<PumpTankerResponse>().createFromParcel(parcel),
                isActive = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                photos = parcel.createStringArrayList(),
                createdAt = parcel.readString(),
                finishedAt = parcel.readString(),
                estimatedTime = if (parcel.readInt() == 0) null else parcel.readLong(),
                badge = if (parcel.readInt() == 0) null
                else parcelableCreator<PumpOrderBadgeResponse>().createFromParcel(parcel),
                statusDetails = if (parcel.readInt() == 0) null
                else parcelableCreator<PumpStatusDetailsResponse>().createFromParcel(parcel),
                type = parcel.readString(),
                icon = parcel.readString(),
                bonusPoints = parcel.readSerializable() as BigDecimal?,
                summary = parcel.readInt().let { size ->
                    ArrayList<SummaryResponse>(size).apply {
                        // The list is pre-sized from the count just read, and exactly that many
                        // records are consumed, so the following readInt lands on
                        // shouldShareReferralCode.
                        repeat(size) { add(SummaryResponse.CREATOR.createFromParcel(parcel)) }
                    }
                },
                shouldShareReferralCode = parcel.readInt() != 0,
                countOfFreeDeliveries = if (parcel.readInt() == 0) null else parcel.readInt(),
                fuelTypeId = parcel.readString(),
                bonusPointsToEarn = parcel.readInt(),
                bonusPointsToSpend = parcel.readInt(),
                cancellationReason = parcel.readString(),
                paymentTransactions = if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                    ArrayList<PaymentTransaction>(size).apply {
                        // Each element is rebuilt with the Parcelable.Creator that
                        // parcelableCreator looks up for PaymentTransaction. This mirrors the
                        // size-then-items layout that writeToParcel uses after the presence flag.
                        repeat(size) { add(parcelableCreator<PaymentTransaction>().createFromParcel(parcel)) }
                    }
                },
                shouldReview = parcel.readInt() != 0,
                accountBalance = parcel.readSerializable() as BigDecimal?,
                overdraft = parcel.readSerializable() as BigDecimal?,
                paymentType = parcel.readString()
            )
        }

        /**
         * The framework calls this when it unparcels arrays of orders; each slot starts out null.
         */
        override fun newArray(size: Int): Array<PumpOrderResponse?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PumpOrderResponse> = Creator()
    }

}

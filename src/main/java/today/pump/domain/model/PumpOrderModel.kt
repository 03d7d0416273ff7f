/*
 * Defines the pump order model with its Parcel format and the helpers that filter orders and turn
 * status and payment text into enums. writeToParcel and the CREATOR must handle fields in the same
 * order, because each read depends on where the previous one left off. Plain strings become enum
 * constants through the parse functions, and unmatched text becomes UNKNOWN. The extension filters
 * sort lists of orders by status, activity and type.
 */
package today.pump.domain.model

import android.os.Parcel
import android.os.Parcelable

import kotlinx.parcelize.parcelableCreator

/**
 * A pump order in the domain, passed to screens as a Parcelable. Nested models are written inline
 * with no class name, each nullable one after a presence flag (0 for null, 1 then its fields), so
 * createFromParcel reads them back through their creators in the same order.
 */
data class PumpOrderModel(
    val orderId: String,
    val car: PumpOrderCarModel,
    val billing: PumpOrderBillingModel,
    val status: PumpOrderStatusModel,
    val refueller: PumpOrderRefuellerModel?,
    val tanker: PumpOrderTankerModel?,
    val badge: PumpOrderBadgeModel?,
    val statusDetails: PumpStatusDetailsModel?,
    val isActive: Boolean?,
    val type: PumpOrderType,
    val paymentType: PumpOrderPaymentType,
    val summary: List<SummaryModel>
) : Parcelable {

    /**
     * Writes fields in the order the constructor declares them, which is also the order
     * createFromParcel reads them. Reordering or adding a field on only one side shifts every
     * later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        car.writeToParcel(parcel, flags)
        billing.writeToParcel(parcel, flags)
        status.writeToParcel(parcel, flags)
        parcel.writeNullable(refueller, flags)
        parcel.writeNullable(tanker, flags)
        parcel.writeNullable(badge, flags)
        parcel.writeNullable(statusDetails, flags)
        // isActive has three states. Null is written as a single 0, true as 1 then 1, and false as
        // 1 then 0.
        if (isActive == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isActive) 1 else 0)
        }
        // Enums are written by constant name and read back with valueOf. Renaming a constant
        // therefore makes an older parcel throw IllegalArgumentException.
        parcel.writeString(type.name)
        parcel.writeString(paymentType.name)
        // The count comes first so that List(size) reads exactly that many items. For example, two
        // summaries are written as 2 followed by two records.
        parcel.writeInt(summary.size)
        summary.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    private fun Parcel.writeNullable(value: Parcelable?, flags: Int) {
        if (value == null) {
            writeInt(0)
        } else {
            writeInt(1)
            value.writeToParcel(this, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PumpOrderModel> = object : Parcelable.Creator<PumpOrderModel> {
            // The refueller is read with the parcelize creator, which matches the writeToParcel
            // that @Parcelize generates for that class.
            override fun createFromParcel(parcel: Parcel): PumpOrderModel = PumpOrderModel(
                orderId = parcel.readString()!!,
                car = PumpOrderCarModel.CREATOR.createFromParcel(parcel),
                billing = PumpOrderBillingModel.CREATOR.createFromParcel(parcel),
                status = PumpOrderStatusModel.CREATOR.createFromParcel(parcel),
                refueller = if (parcel.readInt() == 0) null else parcelableCreator<PumpOrderRefuellerModel>().createFromParcel(parcel),
                tanker = if (parcel.readInt() == 0) null else PumpOrderTankerModel.CREATOR.createFromParcel(parcel),
                badge = if (parcel.readInt() == 0) null else PumpOrderBadgeModel.CREATOR.createFromParcel(parcel),
                statusDetails = if (parcel.readInt() == 0) null else PumpStatusDetailsModel.CREATOR.createFromParcel(parcel),
                isActive = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                type = PumpOrderType.valueOf(parcel.readString()!!),
                paymentType = PumpOrderPaymentType.valueOf(parcel.readString()!!),
                summary = List(parcel.readInt()) { SummaryModel.CREATOR.createFromParcel(parcel) }
            )

            override fun newArray(size: Int): Array<PumpOrderModel?> = arrayOfNulls(size)
        }
    }
}

fun Iterable<PumpOrderModel>.filterInProgressOrders(): List<PumpOrderModel> {
    // Only QUEUED and PROCESSING count as in progress. NEW, COMPLETED, CANCELED and UNKNOWN orders
    // are dropped.
    return filter { it.status.orderStatus == PumpOrderStatus.QUEUED || it.status.orderStatus == PumpOrderStatus.PROCESSING }
}

fun Iterable<PumpOrderModel>.filterPumpActiveOrder(): List<PumpOrderModel> {
    // Comparing with true drops orders whose isActive is null as well as false. EXPRESS and NIGHT
    // orders are excluded even when active.
    return filter { it.isActive == true && it.type == PumpOrderType.REGULAR }
}

/**
 * The status's name is parsed again, so text that is not a known status gives UNKNOWN instead of
 * failing.
 */
fun PumpOrderModel.getOrderStatus(): PumpOrderStatus = parseOrderStatus(status.name)

fun PumpOrderStatus.isCanceled(): Boolean = this == PumpOrderStatus.CANCELED

/**
 * Matching ignores case, so "Card" gives CARD. Null or any other text gives UNKNOWN.
 */
fun parseOrderPaymentType(type: String?): PumpOrderPaymentType = when (type?.lowercase()) {
    "card" -> PumpOrderPaymentType.CARD
    "account" -> PumpOrderPaymentType.ACCOUNT
    else -> PumpOrderPaymentType.UNKNOWN
}

/**
 * The input is uppercased first, so "queued" maps to QUEUED.
 */
fun parseOrderStatus(status: String): PumpOrderStatus = when (status.uppercase()) {
    "COMPLETED" -> PumpOrderStatus.COMPLETED
    "CANCELED" -> PumpOrderStatus.CANCELED
    "NEW" -> PumpOrderStatus.NEW
    "QUEUED" -> PumpOrderStatus.QUEUED
    "PROCESSING" -> PumpOrderStatus.PROCESSING
    else -> PumpOrderStatus.UNKNOWN
}

/**
 * The when has no else branch, so adding a PumpOrderType constant will not compile until it gets a
 * branch here.
 */
fun PumpOrderType.toParameter(): String = when (this) {
    PumpOrderType.EXPRESS -> "express"
    PumpOrderType.NIGHT -> "night"
    PumpOrderType.REGULAR -> "regular"
}

/*
 * Describes one wash order as a Parcelable so it can travel through a Parcel, with its car, wash,
 * options, badge, status details, summary lines and payment transactions nested inside.
 * writeToParcel and CREATOR.createFromParcel must walk the fields in the same order. Each nullable
 * nested value or nullable Boolean is preceded by an int flag, 0 for null and 1 for present, and
 * each list is preceded by its size. Changing, adding or reordering a field on one side without
 * the other shifts every later read.
 */
package today.pump.domain.model.wash

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal

import today.pump.domain.model.SummaryModel
import today.pump.presentation.model.orders.PaymentTransaction
import kotlinx.parcelize.parcelableCreator

data class WashOrderModel(
    val id: String,
    val total: BigDecimal?,
    val willBeCancelledAt: String?,
    val status: String?,
    val finishedAt: String?,
    val canBeCancelled: Boolean?,
    val car: WashOrderCarModel?,
    val wash: WashOrderWashModelModel?,
    val options: List<WashOrderOptionModel>?,
    val note: String?,
    val badge: WashOrderBadgeModel?,
    val statusDetails: WashStatusDetailsModel?,
    val summary: List<SummaryModel>,
    val shouldShareReferralCode: Boolean?,
    val paymentTransactions: List<PaymentTransaction>?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<WashOrderModel> {
        /**
         * Arguments are evaluated left to right, so each readInt or nested createFromParcel
         * consumes the Parcel in exactly the order writeToParcel produced it.
         */
        override fun createFromParcel(source: Parcel): WashOrderModel =
            WashOrderModel(
                source.readString()!!,
                source.readSerializable() as BigDecimal?,
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt() != 0,
                if (source.readInt() == 0) null else WashOrderCarModel.CREATOR.createFromParcel(
                    source
                ),
                if (source.readInt() == 0) null else WashOrderWashModelModel.CREATOR.createFromParcel(
                    source
                ),
                if (source.readInt() == 0) null else mutableListOf<WashOrderOptionModel>().apply {
                    // The size read here was written before the elements, so it sets how many
                    // options are created.
                    repeat(source.readInt()) {
                        this.add(WashOrderOptionModel.CREATOR.createFromParcel(source))
                    }
                },
                source.readString(),
                if (source.readInt() == 0) null else WashOrderBadgeModel.CREATOR.createFromParcel(
                    source
                ),
                if (source.readInt() == 0) null else WashStatusDetailsModel.CREATOR.createFromParcel(
                    source
                ),
                mutableListOf<SummaryModel>().apply {
                    repeat(source.readInt()) {
                        this.add(SummaryModel.CREATOR.createFromParcel(source))
                    }
                },
                if (source.readInt() == 0) null else source.readInt() != 0,
                if (source.readInt() == 0) null else mutableListOf<PaymentTransaction>().apply {
                    repeat(source.readInt()) {
                        // parcelableCreator looks up the CREATOR of PaymentTransaction, matching
                        // the writeToParcel call made for each transaction when writing.
                        add(parcelableCreator<PaymentTransaction>().createFromParcel(source))
                    }
                }
            )

        override fun newArray(size: Int): Array<WashOrderModel?> = Array(size) { null }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(this@WashOrderModel.id)
        writeSerializable(this@WashOrderModel.total)
        writeString(this@WashOrderModel.willBeCancelledAt)
        writeString(this@WashOrderModel.status)
        writeString(this@WashOrderModel.finishedAt)
        if (this@WashOrderModel.canBeCancelled == null) writeInt(0)
        else {
            writeInt(1)
            writeInt(if (this@WashOrderModel.canBeCancelled) 1 else 0)
        }
        if (this@WashOrderModel.car == null) writeInt(0)
        else {
            writeInt(1)
            this@WashOrderModel.car.writeToParcel(dest, flags)
        }
        if (this@WashOrderModel.wash == null) writeInt(0)
        else {
            writeInt(1)
            this@WashOrderModel.wash.writeToParcel(dest, flags)
        }
        if (this@WashOrderModel.options == null) writeInt(0)
        else {
            writeInt(1)
            writeInt(this@WashOrderModel.options.size)
            this@WashOrderModel.options.forEach { it.writeToParcel(dest, flags) }
        }
        writeString(this@WashOrderModel.note)
        if (this@WashOrderModel.badge == null) writeInt(0)
        else {
            writeInt(1)
            this@WashOrderModel.badge.writeToParcel(dest, flags)
        }
        if (this@WashOrderModel.statusDetails == null) writeInt(0)
        else {
            writeInt(1)
            this@WashOrderModel.statusDetails.writeToParcel(dest, flags)
        }
        writeInt(this@WashOrderModel.summary.size)
        this@WashOrderModel.summary.forEach { it.writeToParcel(dest, flags) }
        if (this@WashOrderModel.shouldShareReferralCode == null) writeInt(0)
        else {
            writeInt(1)
            writeInt(if (this@WashOrderModel.shouldShareReferralCode) 1 else 0)
        }
        if (this@WashOrderModel.paymentTransactions == null) writeInt(0)
        else {
            writeInt(1)
            writeInt(this@WashOrderModel.paymentTransactions.size)
            this@WashOrderModel.paymentTransactions.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        // with returns its last expression, so ending on Unit keeps the expression body's type as
        // Unit, as the override requires.
        Unit
    }
}

/*
 * An order-detail model that is flattened into an Android Parcel and rebuilt from it.
 * writeToParcel and Creator.createFromParcel mirror each other field by field. Nullable nested
 * models get a 0/1 presence int, lists are prefixed with their size, booleans become 1/0 ints, and
 * the enum is stored by its name. Some nested types are read with kotlinx.parcelize's
 * parcelableCreator, others through their CREATOR. Any added, removed or reordered field must be
 * changed in both methods, or every later read is misaligned.
 */
package today.pump.presentation.model.orders

import android.os.Parcel
import android.os.Parcelable

import summary.SummaryItem

import today.pump.data.api.model.WashingOrderStatus
import kotlinx.parcelize.parcelableCreator

data class WashOrderUiModel(
    val id: String,
    val finishedAt: String?,
    val finishedAtFormatted: String?,
    val willBeCancelledFormatted: String,
    val wash: WashOrderWashUiModel?,
    val formattedOptions: List<WashCarOrderOptionsUiModel>,
    val canBeCancelled: Boolean,
    val orderStatus: WashingOrderStatus,
    val car: WashCarOrderUiModel?,
    val note: String?,
    val statusDetails: WashStatusDetailsUiModel?,
    val summary: List<SummaryItem>,
    val shouldShareReferralCode: Boolean,
    val paymentTransactions: List<PaymentTransactionUiModel>?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WashOrderUiModel> = Creator()
    }

    class Creator : Parcelable.Creator<WashOrderUiModel> {
        override fun createFromParcel(parcel: Parcel) = WashOrderUiModel(
            id = parcel.readString()!!,
            finishedAt = parcel.readString(),
            finishedAtFormatted = parcel.readString(),
            willBeCancelledFormatted = parcel.readString()!!,
            wash = if (parcel.readInt() == 0) null else parcelableCreator<WashOrderWashUiModel>().createFromParcel(parcel),
            formattedOptions = mutableListOf<WashCarOrderOptionsUiModel>().apply {
                // The size written in writeToParcel decides how many options are read. For
                // example, a size of 2 reads two options, and the next int is canBeCancelled.
                repeat(parcel.readInt()) {
                    this += WashCarOrderOptionsUiModel.CREATOR.createFromParcel(parcel)
                }
            },
            canBeCancelled = parcel.readInt() != 0,
            orderStatus = WashingOrderStatus.valueOf(parcel.readString()!!),
            car = if (parcel.readInt() == 0) null else WashCarOrderUiModel.CREATOR.createFromParcel(parcel),
            note = parcel.readString(),
            statusDetails = if (parcel.readInt() == 0) null else parcelableCreator<WashStatusDetailsUiModel>().createFromParcel(parcel),
            summary = mutableListOf<SummaryItem>().apply {
                repeat(parcel.readInt()) {
                    this += SummaryItem.CREATOR.createFromParcel(parcel)
                }
            },
            shouldShareReferralCode = parcel.readInt() != 0,
            paymentTransactions = if (parcel.readInt() == 0) null else mutableListOf<PaymentTransactionUiModel>().apply {
                repeat(parcel.readInt()) {
                    this += parcelableCreator<PaymentTransactionUiModel>().createFromParcel(parcel)
                }
            }
        )

        override fun newArray(size: Int): Array<WashOrderUiModel?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    /**
     * Inside with, this is the parcel itself, which is what gets passed to each nested
     * writeToParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(finishedAt)
        writeString(finishedAtFormatted)
        writeString(willBeCancelledFormatted)
        if (wash == null) {
            writeInt(0)
        } else {
            writeInt(1)
            wash.writeToParcel(this, flags)
        }
        // The count comes before the items so the reader knows when the options end.
        writeInt(formattedOptions.size)
        for (option in formattedOptions) {
            option.writeToParcel(this, flags)
        }
        writeInt(if (canBeCancelled) 1 else 0)
        writeString(orderStatus.name)
        if (car == null) {
            writeInt(0)
        } else {
            writeInt(1)
            car.writeToParcel(this, flags)
        }
        writeString(note)
        if (statusDetails == null) {
            writeInt(0)
        } else {
            writeInt(1)
            statusDetails.writeToParcel(this, flags)
        }
        writeInt(summary.size)
        for (item in summary) {
            item.writeToParcel(this, flags)
        }
        writeInt(if (shouldShareReferralCode) 1 else 0)
        // The flag and size are written before the items, matching the two reads in the Creator.
        if (paymentTransactions != null) {
            writeInt(1)
            writeInt(paymentTransactions.size)
            for (item in paymentTransactions) {
                item.writeToParcel(this, flags)
            }
        } else {
            writeInt(0)
        }
    }
}

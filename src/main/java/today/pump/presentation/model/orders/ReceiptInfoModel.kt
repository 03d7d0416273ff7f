/*
 * Wraps a receipt URL as a hand-written Parcelable whose parcel holds only that one string.
 */
package today.pump.presentation.model.orders

import android.os.Parcel
import android.os.Parcelable

data class ReceiptInfoModel(
    val receiptUrl: String
): Parcelable {

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(receiptUrl)
    }

    class Creator : Parcelable.Creator<ReceiptInfoModel> {
        override fun createFromParcel(parcel: Parcel): ReceiptInfoModel {
            // The non-null assertion throws if readString yields null, because receiptUrl cannot
            // hold null.
            return ReceiptInfoModel(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ReceiptInfoModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReceiptInfoModel> = Creator()
    }
}

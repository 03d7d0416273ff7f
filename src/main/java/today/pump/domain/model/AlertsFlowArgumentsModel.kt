/*
 * Parcelable wrapper for one start page index, written and read back as a single int.
 */
package today.pump.domain.model

import android.os.Parcel
import android.os.Parcelable

data class AlertsFlowArgumentsModel(val startPage: Int) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(startPage)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents() = 0

    class Creator : Parcelable.Creator<AlertsFlowArgumentsModel> {
        override fun createFromParcel(parcel: Parcel): AlertsFlowArgumentsModel =
            AlertsFlowArgumentsModel(parcel.readInt())

        override fun newArray(size: Int): Array<AlertsFlowArgumentsModel?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AlertsFlowArgumentsModel> = Creator()
    }

}

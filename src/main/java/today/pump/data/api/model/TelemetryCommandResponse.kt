/*
 * Carries a telemetry command's name, text and icon, parceled as three strings in declaration
 * order.
 */
package today.pump.data.api.model

import android.os.Parcel
import android.os.Parcelable

data class TelemetryCommandResponse(
    val name: String,
    val text: String,
    val icon: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(text)
        parcel.writeString(icon)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<TelemetryCommandResponse> {
        /**
         * Reads name, text and icon in the order writeToParcel wrote them, so changing either side
         * alone scrambles the fields, and any null string throws at the !!.
         */
        override fun createFromParcel(parcel: Parcel): TelemetryCommandResponse = TelemetryCommandResponse(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<TelemetryCommandResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TelemetryCommandResponse> = Creator()
    }
}

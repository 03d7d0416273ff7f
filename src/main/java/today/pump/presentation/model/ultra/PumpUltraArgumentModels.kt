/*
 * Carries an UltraResponse as parcelable arguments; the parcel holds only that response, written
 * by it and read back by its creator.
 */
package today.pump.presentation.model.ultra

import android.os.Parcel
import android.os.Parcelable
import today.pump.data.api.model.UltraResponse
import kotlinx.parcelize.parcelableCreator

data class PumpUltraArgumentModels(
    val ultraResponse: UltraResponse
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        ultraResponse.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PumpUltraArgumentModels> {
        /**
         * Must consume exactly what writeToParcel produced: the wrapper adds no header, so the
         * response creator reads from the parcel's current position.
         */
        override fun createFromParcel(parcel: Parcel): PumpUltraArgumentModels {
            return PumpUltraArgumentModels(parcelableCreator<UltraResponse>().createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<PumpUltraArgumentModels?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Wraps a single subscription so it can travel as parcelable arguments, storing nothing beyond the
 * subscription's own parcel data.
 */
package today.pump.presentation.model.subscription

import android.os.Parcel
import android.os.Parcelable
import today.pump.domain.model.subscription.SubscriptionModel
import kotlinx.parcelize.parcelableCreator

data class TelemetryArgumentsModel(
    val subscription: SubscriptionModel
) : Parcelable {
    /**
     * Writes only the subscription's fields, so createFromParcel must read the same layout back
     * with the subscription creator.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        subscription.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TelemetryArgumentsModel> {
        override fun createFromParcel(parcel: Parcel): TelemetryArgumentsModel {
            return TelemetryArgumentsModel(parcelableCreator<SubscriptionModel>().createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<TelemetryArgumentsModel?> {
            return arrayOfNulls(size)
        }
    }
}

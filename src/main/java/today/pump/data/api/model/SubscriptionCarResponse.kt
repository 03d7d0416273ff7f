/*
 * Carries a subscription's car details as nullable strings and implements Parcelable by hand so
 * instances can travel through an Android Parcel.
 */
package today.pump.data.api.model

import android.os.Parcel
import android.os.Parcelable

data class SubscriptionCarResponse(
    val image: String?,
    val color: String?,
    val number: String?,
    val model: String?
) : Parcelable {

    /**
     * Reads the four strings in the same order writeToParcel writes them; changing either order
     * alone would put values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(color)
        parcel.writeString(number)
        parcel.writeString(model)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Must be named CREATOR so the Android framework finds it when rebuilding instances from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<SubscriptionCarResponse> {
        override fun createFromParcel(parcel: Parcel): SubscriptionCarResponse {
            return SubscriptionCarResponse(parcel)
        }

        override fun newArray(size: Int): Array<SubscriptionCarResponse?> {
            return arrayOfNulls(size)
        }
    }
}

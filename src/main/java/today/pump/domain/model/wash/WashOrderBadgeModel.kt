/*
 * Holds the text and colours of an order badge and carries them across a Parcel as three nullable
 * strings.
 */
package today.pump.domain.model.wash

import android.os.Parcel
import android.os.Parcelable

data class WashOrderBadgeModel(
    val text: String?,
    val textColor: String?,
    val backgroundColor: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<WashOrderBadgeModel> {
        override fun createFromParcel(source: Parcel): WashOrderBadgeModel =
            WashOrderBadgeModel(source.readString(), source.readString(), source.readString())

        override fun newArray(size: Int): Array<WashOrderBadgeModel?> = Array(size) { null }
    }

    override fun describeContents(): Int = 0

    /**
     * Writes text, textColor and backgroundColor in the order createFromParcel reads them back, so
     * swapping any two writes silently swaps the restored values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.text)
        dest.writeString(this.textColor)
        dest.writeString(this.backgroundColor)
    }
}

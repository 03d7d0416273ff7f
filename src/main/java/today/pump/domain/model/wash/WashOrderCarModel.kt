/*
 * Holds a car's image, colour, number and model as nullable strings and writes or restores them
 * through a Parcel, one string per field.
 */
package today.pump.domain.model.wash

import android.os.Parcel
import android.os.Parcelable

data class WashOrderCarModel(
    val image: String?,
    val color: String?,
    val number: String?,
    val model: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<WashOrderCarModel> {
        override fun createFromParcel(source: Parcel): WashOrderCarModel =
            WashOrderCarModel(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
            )

        override fun newArray(size: Int): Array<WashOrderCarModel?> = Array(size) { null }
    }

    override fun describeContents(): Int = 0

    /**
     * The write order image, color, number, model must match the constructor argument order in
     * createFromParcel, since the strings carry no field names.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.image)
        dest.writeString(this.color)
        dest.writeString(this.number)
        dest.writeString(this.model)
    }
}

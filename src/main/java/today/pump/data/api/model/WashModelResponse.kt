/*
 * Holds one wash entry from JSON (coordinates, address, photo, working time under "work_time", pin
 * and options) and lets it travel through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must use the same field order. The options list is nested by handing
 * each element to WashOptionsResponse's own parcel code.
 */
package today.pump.data.api.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class WashModelResponse(
    val id: String,
    val lat: Double,
    val lon: Double,
    val address: String?,
    val photo: String?,
    @SerializedName("work_time")
    val workTime: String?,
    val pin: String?,
    val options: List<WashOptionsResponse>?
) : Parcelable {

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The seven scalar fields go first in declaration order, and createFromParcel reads them back
     * in that order, so adding or reordering a field means changing both methods.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(id)
        writeDouble(lat)
        writeDouble(lon)
        writeString(address)
        writeString(photo)
        writeString(workTime)
        writeString(pin)
        // Presence flag, then the size and each option written in place
        if (options == null) {
            // A 0 flag marks a null list, which is distinct from an empty list: an empty list
            // writes 1 and then size 0.
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(options.size)
            for (option in options) {
                // Each option's fields follow inline with no separator, so only the matching
                // WashOptionsResponse reader can consume them.
                option.writeToParcel(out, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<WashModelResponse> {
        /**
         * The id is read with !! because writeToParcel is given the non-null id. The four nullable
         * strings may come back null.
         */
        override fun createFromParcel(parcel: Parcel): WashModelResponse = parcel.run {
            WashModelResponse(
                readString()!!,
                readDouble(),
                readDouble(),
                readString(),
                readString(),
                readString(),
                readString(),
                if (readInt() == 0) {
                    null
                } else {
                    // For example, flag 1 followed by size 2 reads two option records in turn,
                    // while size 0 yields an empty list.
                    val size = readInt()
                    val list = ArrayList<WashOptionsResponse>(size)
                    repeat(size) {
                        list.add(WashOptionsResponse.CREATOR.createFromParcel(this))
                    }
                    list
                }
            )
        }

        override fun newArray(size: Int): Array<WashModelResponse?> {
            return arrayOfNulls(size)
        }
    }

}

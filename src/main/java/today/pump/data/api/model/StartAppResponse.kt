/*
 * Holds the start-of-app response parsed by Gson and passes it between Android components as a
 * Parcel. writeToParcel lays the fields out in a fixed sequence that Creator.createFromParcel
 * reads back by position, so the two must change together. Nullable Booleans and nested objects
 * get a leading presence int. The menu list gets a leading count.
 */
package today.pump.data.api.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class StartAppResponse(
    val status: String?,
    @SerializedName("should_review_app") val shouldReviewApp: Boolean?,
    @SerializedName("has_unread_notifications") val hasUnreadNotifications: Boolean?,
    @SerializedName("has_new_promo_actions") val hasNewPromoActions: Boolean?,
    @SerializedName("referral_info") val referralInfo: ReferralInfo?,
    @SerializedName("refueller_app_menu") val refuellerAppMenu: List<RefuellerAppMenuItem>,
    @SerializedName("osago_url") val osagoUrl: String?,
    val ultra: UltraResponse?,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Each nullable Boolean is written as a flag and then a value. Null gives 0, true gives 1 then
     * 1, and false gives 1 then 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(status)
        if (shouldReviewApp == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (shouldReviewApp) 1 else 0)
        }
        if (hasUnreadNotifications == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (hasUnreadNotifications) 1 else 0)
        }
        if (hasNewPromoActions == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (hasNewPromoActions) 1 else 0)
        }
        // After a 1 flag, the nested object writes its own fields inline into the same parcel.
        if (referralInfo == null) {
            writeInt(0)
        } else {
            writeInt(1)
            referralInfo.writeToParcel(dest, flags)
        }
        // The count goes first so the reader knows how many items follow. An empty list writes
        // just 0.
        writeInt(refuellerAppMenu.size)
        for (menuItem in refuellerAppMenu) {
            menuItem.writeToParcel(dest, flags)
        }
        writeString(osagoUrl)
        if (ultra == null) {
            writeInt(0)
        } else {
            writeInt(1)
            ultra.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<StartAppResponse> {
        /**
         * The flag-then-value reads mirror writeToParcel. A 0 flag yields null without reading a
         * value int, while flag 1 followed by 0 yields false. Nested types are rebuilt through
         * parcelableCreator, which supplies each type's Creator.
         */
        override fun createFromParcel(parcel: Parcel): StartAppResponse =
            StartAppResponse(
                status = parcel.readString(),
                shouldReviewApp = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                hasUnreadNotifications = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                hasNewPromoActions = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                referralInfo = if (parcel.readInt() == 0) null else parcelableCreator<ReferralInfo>().createFromParcel(
                    parcel
                ),
                refuellerAppMenu = parcel.readInt().let { size ->
                    ArrayList<RefuellerAppMenuItem>(size).apply {
                        // The list is presized to the count read just before. Each iteration reads
                        // one item's title and url.
                        repeat(size) {
                            add(RefuellerAppMenuItem.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                osagoUrl = parcel.readString(),
                ultra = if (parcel.readInt() == 0) null else parcelableCreator<UltraResponse>().createFromParcel(parcel)
            )

        override fun newArray(size: Int): Array<StartAppResponse?> = arrayOfNulls(size)
    }

    companion object {
        @Suppress("unused")
        @JvmField val CREATOR: Parcelable.Creator<StartAppResponse> = Creator()
    }
}

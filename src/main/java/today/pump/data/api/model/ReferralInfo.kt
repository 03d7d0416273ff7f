/*
 * Holds a referral text and a separate shared text, which is keyed as shared_text in JSON.
 */
package today.pump.data.api.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class ReferralInfo(
    val text: String,
    @SerializedName("shared_text") val sharedText: String
) : Parcelable

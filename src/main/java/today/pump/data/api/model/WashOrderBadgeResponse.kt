/*
 * Holds a badge's label plus text and background colour strings mapped from snake_case JSON keys;
 * Parcelable so it can travel in a Bundle.
 */
package today.pump.data.api.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class WashOrderBadgeResponse(
    val text: String?,
    @SerializedName("text_color") val textColor: String?,
    @SerializedName("background_color") val backgroundColor: String?
) : Parcelable

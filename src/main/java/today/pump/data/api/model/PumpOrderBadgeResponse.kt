/*
 * Holds a badge's text and its text and background colors, all nullable and read from snake_case
 * JSON keys.
 */
package today.pump.data.api.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class PumpOrderBadgeResponse(
    val text: String?,
    @SerializedName("text_color") val textColor: String?,
    @SerializedName("background_color") val backgroundColor: String?
) : Parcelable

/*
 * Holds nullable status text and its color, read from the text_color JSON key, and is Parcelable.
 */
package today.pump.data.api.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class PumpStatusDetailsResponse(
    val text: String?,
    @SerializedName("text_color") val textColor: String?
) : Parcelable

/*
 * Parcelable car description whose fields match JSON keys by name; each is nullable, so missing
 * keys read as null.
 */
package today.pump.data.api.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class WashOrderCarResponse(
        val image: String?,
        val color: String?,
        val number: String?,
        val model: String?
) : Parcelable

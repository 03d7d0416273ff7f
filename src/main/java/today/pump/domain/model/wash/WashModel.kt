/*
 * Wash location data, made Parcelable so it can be put into an Android Bundle or Intent.
 */
package today.pump.domain.model.wash

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Only id and coordinates are required; options may be null as well as empty.
 */
@Parcelize
data class WashModel(
    val id: String,
    val lat: Double,
    val lon: Double,
    val address: String?,
    val photo: String?,
    val workTime: String?,
    val pin: String?,
    val options: List<WashOptionsModel>?
) : Parcelable

/*
 * Parcelable error payload whose title and text may both be null.
 */
package today.pump.data.api.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class GasStationOrderErrorResponse(
    val title: String?,
    val text: String?
) : Parcelable

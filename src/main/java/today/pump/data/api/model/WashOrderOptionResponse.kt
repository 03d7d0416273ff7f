/*
 * One option as a nullable name and a BigDecimal price, which keeps the amount exact; Parcelable.
 */
package today.pump.data.api.model

import android.os.Parcelable

import java.math.BigDecimal

import kotlinx.parcelize.Parcelize

@Parcelize
data class WashOrderOptionResponse(
    val name: String?,
    val price: BigDecimal?
) : Parcelable

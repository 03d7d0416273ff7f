/*
 * Parcelable product with a BigDecimal price plus its formatted text, min and max BigDecimal
 * values, and nullable name and pumps.
 */
package today.pump.presentation.model.gasstation

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

@Parcelize
data class GasStationProductUiModel(
    val id: String,
    val name: String?,
    val price: BigDecimal,
    val priceFormatted: String,
    val pumps: String?,
    val min: BigDecimal,
    val max: BigDecimal
) : Parcelable

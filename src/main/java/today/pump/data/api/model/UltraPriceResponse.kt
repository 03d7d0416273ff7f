/*
 * Describes one priced option with a title and duration, where discountedPrice, price and discount
 * are nullable exact decimals.
 */
package today.pump.data.api.model

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

/**
 * ParcelCreator lint is suppressed because Parcelize generates the CREATOR.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class UltraPriceResponse(
    val title: String,
    @SerializedName("discounted_price") val discountedPrice: BigDecimal?,
    val price: BigDecimal?,
    val discount: BigDecimal?,
    val duration: String
): Parcelable

/*
 * Bundles the price options, an optional subscription and the has_car_with_subscription flag into
 * one Parcelable object.
 */
package today.pump.data.api.model

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class UltraResponse(
    val prices: List<UltraPriceResponse>,
    val subscription: SubscriptionResponse?,
    @SerializedName("has_car_with_subscription") val hasCarWithSubscription: Boolean
): Parcelable

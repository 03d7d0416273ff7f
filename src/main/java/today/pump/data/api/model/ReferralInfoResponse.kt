/*
 * Counts of invitees and orders plus the referral cashback, kept as BigDecimal so the amount
 * avoids floating-point rounding.
 */
package today.pump.data.api.model

import java.math.BigDecimal

import com.google.gson.annotations.SerializedName

data class ReferralInfoResponse(
    @SerializedName("count_of_invitees") val countOfInvitees: Int,
    @SerializedName("count_of_orders") val countOfOrders: Int,
    @SerializedName("referral_cashback") val referralCashback: BigDecimal
)

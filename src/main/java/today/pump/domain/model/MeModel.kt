/*
 * Holds the current user's profile and balances; most fields are nullable, but phone and
 * actualBonusPoints must always be present.
 */
package today.pump.domain.model

import today.pump.data.api.model.CashbackDetails
import java.math.BigDecimal

data class MeModel(
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val phone: String,
    val supportPhone: String?,
    var avatarUrl:String?,
    val actualBonusPoints: BigDecimal,
    val cashbackDetails: CashbackDetails?,
    val accountBalance: BigDecimal?,
)

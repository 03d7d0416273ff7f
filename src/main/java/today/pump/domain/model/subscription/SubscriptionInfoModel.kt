/*
 * Wraps the pro price as a nullable BigDecimal.
 */
package today.pump.domain.model.subscription

import java.math.BigDecimal

data class SubscriptionInfoModel(
    val proPrice: BigDecimal?
)

/*
 * Holds one nullable subscription price, kept as BigDecimal for exact decimal values.
 */
package today.pump.data.api.model

import java.math.BigDecimal

data class SubscriptionInfoItemResponse(val price: BigDecimal?)

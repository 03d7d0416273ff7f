/*
 * Holds subscription info whose only entry is the optional pro item.
 */
package today.pump.data.api.model

data class SubscriptionInfoResponse(val pro: SubscriptionInfoItemResponse?)

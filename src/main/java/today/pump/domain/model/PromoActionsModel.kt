/*
 * Wraps a list of promo actions in one immutable data-class value.
 */
package today.pump.domain.model

data class PromoActionsModel(
    val promoActions: List<PromoActionModel>
)

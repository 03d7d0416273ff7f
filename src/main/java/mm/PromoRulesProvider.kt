/*
 * Reads the rules from resources on each call; getText keeps any styled spans.
 */
package mm

import android.content.res.Resources
import today.pump.R

/** The rules of the referral promo shown under the invite button. */
class PromoRulesProvider(private val resources: Resources) {
    fun text(): CharSequence = resources.getText(R.string.washing_promo_rules)
}

/*
 * Mutable pair of an optional barrel id and a checkout comment, both null by default.
 */
package today.pump.domain.model.smartpump

data class SmartPumpOrderCheckoutComment(
    var barrelId: String? = null,
    var comment: String? = null
)

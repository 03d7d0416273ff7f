/*
 * Holds a Russian licence plate as separate number and region strings.
 */
package today.pump.domain.model

data class VehicleLicensePlateRuModel(
    val number: String,
    val region: String
) {

    /**
     * Joins the parts with no separator, so "A123BC" and "77" give "A123BC77".
     */
    val fullNumber: String
        get() = "$number$region"
}

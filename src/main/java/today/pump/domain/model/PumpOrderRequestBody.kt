/*
 * Holds the fields sent when placing a pump order.
 */
package today.pump.domain.model

/**
 * Every field defaults to null, so a caller sets only what it needs. All fields are var except
 * fuelTypeId, which can only be given at construction or through copy.
 */
data class PumpOrderRequestBody(
    var carId: String? = null,
    var lat: Double? = null,
    var lon: Double? = null,
    var intervalStart: String? = null,
    var intervalEnd: String? = null,
    var maxFuelCost: Int? = null,
    var maxFuelVolume: Long? = null,
    var isClosedArea: Boolean? = null,
    var doPreliminaryCall: Boolean? = null,
    var smsOnly: Boolean? = null,
    var confirmed: Boolean? = null,
    var comment: String? = null,
    var type: PumpOrderType? = null,
    var shouldSpendBonusPoints: Boolean? = null,
    var address: String? = null,
    val fuelTypeId: String? = null,
)

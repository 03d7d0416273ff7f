/*
 * Display-ready policy fields, all nullable: the formatted car model, the license plate and the
 * formatted expiry text.
 */
package today.pump.presentation.model.osago

internal data class OsagoPolicyUiModel(
    val carModelFormatted: String?,
    val carLicensePlate: String?,
    val expiredAtFormatted: String?
)

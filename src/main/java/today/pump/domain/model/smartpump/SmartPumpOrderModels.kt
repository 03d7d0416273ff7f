/*
 * Derives order state from its mode.
 */
package today.pump.domain.model.smartpump

/**
 * Case-insensitive match; a null mode returns false.
 */
fun SmartPumpOrderModel.isDraining(): Boolean {
    return mode?.lowercase() == "draining"
}

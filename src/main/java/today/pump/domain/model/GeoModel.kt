/*
 * Adds a check on a nullable Position that treats null or the exact 0.0, 0.0 point as empty.
 */
package today.pump.domain.model

/**
 * Because && binds tighter than ||, a non-null position counts as empty only when both coordinates
 * are exactly 0.0, so lat 0.0 with lon 5.0 gives false.
 */
fun Position?.isNullOrEmptyPosition() = this == null || this.lat == 0.0 && this.lon == 0.0

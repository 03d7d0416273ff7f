/*
 * Two entries only, LARGE declared first with ordinal 0 and SMALL with 1.
 */
package tc

/** How much room the plus points get: the full text or the short one. */
enum class PointsSize {
    LARGE,
    SMALL,
}

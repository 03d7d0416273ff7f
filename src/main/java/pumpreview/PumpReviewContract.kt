/*
 * PumpReviewContract holds just PumpReviewState, an empty class without fields or methods.
 */
package pumpreview

interface PumpReviewContract {
    class PumpReviewState
}

package cancelreasons

/**
 * The contract of a screen part whose store is not in this code: only the types its holders name.
 */
interface CancelReasonsContract {
    class CancelReasonsState
}

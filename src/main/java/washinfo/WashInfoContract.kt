/*
 * An empty interface whose only member is the memberless class WashInfoState.
 */
package washinfo

interface WashInfoContract {
    class WashInfoState
}

/*
 * An empty interface whose only member is the memberless nested class State.
 */
package washingorder

interface WashingActiveOrderContract {
    class State
}

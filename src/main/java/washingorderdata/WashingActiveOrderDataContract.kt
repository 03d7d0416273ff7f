/*
 * An empty interface whose only member is the memberless nested class State.
 */
package washingorderdata

interface WashingActiveOrderDataContract {
    class State
}

/*
 * Declares an empty Value class nested in an empty interface.
 */
package state

interface DataState {
    class Value
}

/*
 * Namespace for the ActiveOrdersStore type, which declares no members.
 */
package activeorders

interface ActiveOrdersContract {
    class ActiveOrdersStore
}

/*
 * PreOrderInfoContract holds just PreOrderInfoState, an empty class without fields or methods.
 */
package preorderinfo

interface PreOrderInfoContract {
    class PreOrderInfoState
}

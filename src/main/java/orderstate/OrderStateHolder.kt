/*
 * OrderStateHolder only nests OrderState, a class with no members or parameters.
 */
package orderstate

interface OrderStateHolder {
    class OrderState
}

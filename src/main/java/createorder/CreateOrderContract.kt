/*
 * Nests the empty CreateOrderState class, named through CreateOrderContract.
 */
package createorder

interface CreateOrderContract {
    class CreateOrderState
}

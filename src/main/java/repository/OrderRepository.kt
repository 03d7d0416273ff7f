/*
 * Holds one mutable order, null until OrderMiddleware stores an OrderAction's details.
 */
package repository

import model.OrderDetails

/** The order being paid. */
class OrderRepository {
    var order: OrderDetails? = null
}

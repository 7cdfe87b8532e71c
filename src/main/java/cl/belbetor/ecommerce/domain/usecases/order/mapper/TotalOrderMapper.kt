/*
 * Converts a page of backend orders into domain Orders, reusing OrderMapper for each one.
 */
package cl.belbetor.ecommerce.domain.usecases.order.mapper

import cl.belbetor.ecommerce.data.sources.orders.entities.TotalOrderResponse
import cl.belbetor.ecommerce.domain.usecases.order.entities.Order
import javax.inject.Inject

/** A page of the customer's orders. */
class TotalOrderMapper @Inject constructor(private val orderMapper: OrderMapper) {
    /**
     * A null orders list yields an empty list, and the order is preserved.
     */
    fun toOrders(response: TotalOrderResponse): List<Order> = response.orders.orEmpty().map(orderMapper::toOrder)
}

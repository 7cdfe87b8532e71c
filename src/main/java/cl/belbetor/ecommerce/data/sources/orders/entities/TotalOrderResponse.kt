/*
 * Pairs a nullable Int total with a nullable list of OrderResponse items.
 */
package cl.belbetor.ecommerce.data.sources.orders.entities

data class TotalOrderResponse(
    val total: Int?,
    val orders: List<OrderResponse>?
)

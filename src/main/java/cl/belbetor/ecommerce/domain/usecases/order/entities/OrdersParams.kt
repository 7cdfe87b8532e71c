/*
 * Page size, page number and an optional status filter for listing orders.
 */
package cl.belbetor.ecommerce.domain.usecases.order.entities

data class OrdersParams(
    val size: Int,
    val page: Int,
    val status: String? = null,
)

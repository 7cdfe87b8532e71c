package cl.belbetor.ecommerce.data.sources.orders.entities

/** An order of the customer; [status] is one of StatusOrderEnum's names. */
data class OrderResponse(
    val orderNo: String?,
    val orderTotal: Double?,
    val status: String?,
    val creationDate: String?,
)

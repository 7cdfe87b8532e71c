package cl.belbetor.ecommerce.data.sources.subscriptions.entities

/** A periodic subscription: the product, how often and how many units, its price and its orders. */
data class SubscriptionResponse(
    val id: String?,
    val productId: String?,
    val productName: String?,
    val frequency: String?,
    val quantity: Int?,
    val price: String?,
    val orders: List<SubscriptionOrderResponse>?,
)

/** [status]: processed / PENDIENTE / CANCELADO; [statusOMS]: the delivery status of a processed order. */
data class SubscriptionOrderResponse(val id: String?, val status: String?, val statusOMS: String?, val deliveryDate: String?)

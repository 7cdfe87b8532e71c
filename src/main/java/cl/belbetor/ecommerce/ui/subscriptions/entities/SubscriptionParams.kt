package cl.belbetor.ecommerce.ui.subscriptions.entities

/** A periodic purchase to put in the basket: the product, its frequency option (SKU) and units. */
data class SubscriptionParams(
    val productId: String = "",
    val productSkuOption: String = "",
    val quantity: Int = 0,
)

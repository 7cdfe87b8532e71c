package cl.belbetor.ecommerce.data.sources.basket.entities

/** The basket to get back (the one stored on the phone), or none to have one made. */
data class BasketRequest(val basketId: String?)

data class BasketItemsRequest(val items: List<BasketItemRequest>)

data class BasketItemRequest(val productId: String, val quantity: Int)

data class QuantityRequest(val quantity: Int)

data class DeleteItemsRequest(val itemIds: List<String>)

data class SubscriptionItemRequest(val productId: String, val productSkuOption: String, val quantity: Int)

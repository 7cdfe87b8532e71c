package cl.belbetor.ecommerce.domain.usecases.storerange.entities

data class Coordinates(val latitude: Double, val longitude: Double)

/** A product's stock at a store. */
data class Stock(val productId: String, val stock: Int)

/** Which stores: the customer's favourites, or those of a commune. */
data class GetStoreParams(val isFavorite: Boolean, val commune: String? = null)

/** The stores of a commune with the stock of each product. */
data class StockByCommuneParams(val commune: String, val productIds: List<String>)

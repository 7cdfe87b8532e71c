package cl.belbetor.ecommerce.data.sources.storerange.entities

/** A store as the backend sends it, with the stock of the asked products. */
data class StoreStockResponse(
    val id: String?,
    val address: String?,
    val city: String?,
    val commune: String?,
    val region: String?,
    val latitude: Double?,
    val longitude: Double?,
    val isOpen: Boolean?,
    val hasTurnsEnabled: Boolean?,
    val alwaysOpen: Boolean?,
    val todayClosingTime: String?,
    val storeHours: String?,
    val isFavorite: Boolean?,
    val stock: Int?,
    val productsId: List<StockResponse>?,
)

data class StockResponse(val productId: String?, val stock: Int?)

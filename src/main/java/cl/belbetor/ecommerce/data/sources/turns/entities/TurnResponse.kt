package cl.belbetor.ecommerce.data.sources.turns.entities

/** A queue turn of the customer at a store: its number and the number the store is calling. */
data class TurnResponse(
    val id: String?,
    val storeId: String?,
    val storeName: String?,
    val number: String?,
    val currentNumber: String?,
    val status: String?,
)

/** A turn asked for at a store. */
data class TakeTurnRequest(val storeId: String)

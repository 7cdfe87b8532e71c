/*
 * Immutable record pairing a store's location and weekly schedule with its stock count and
 * per-product Stock list.
 */
package cl.belbetor.ecommerce.domain.usecases.storerange.entities

/**
 * Nullable flags such as isOpen allow an unknown state beyond true and false.
 */
data class StoreStock(
    val address: String,
    val city: String,
    val commune: String,
    val coordinates: Coordinates,
    val id: String,
    val isOpen: Boolean?,
    val region: String,
    val stock: Int,
    val hasTurnsEnabled: Boolean?,
    val alwaysOpen: Boolean,
    val todayClosingTime: String,
    val productsId: List<Stock>,
    val mondayToFriday: String,
    val saturday: String,
    val sunday: String,
    val isFavorite: Boolean,
    val storeHours: String,
    val restrictions: Boolean?
)

package cl.belbetor.ecommerce.ui.checkstock.model

import cl.belbetor.ecommerce.domain.usecases.storerange.entities.Stock
import com.google.android.gms.maps.model.LatLng

/** The product whose stock is looked for (none for the turn map), from the user's position. */
data class CheckStockParams(val actualLatLong: LatLng?, val productId: String)

/** The position and product of a stores-in-range query. */
data class StoreRangeParams(val latitude: Double, val longitude: Double, val productId: String, val productCount: Int)

/** A store on a map or in a list; [distance] in metres from the user's position. */
data class StorePresentation(
    val id: String,
    val address: String,
    val commune: String,
    val coordinates: LatLng,
    val isOpen: Boolean?,
    val hasTurnsEnabled: Boolean?,
    val stock: Int,
    val productsId: List<Stock>,
    val todayClosingTime: String,
    val storeHours: String,
    val isFavorite: Boolean,
    val distance: Float = 0f,
)

/** The list with the store's favourite flag set. */
fun toggleFavorite(currentList: List<StorePresentation>, idFavorite: String, newIdFavoriteState: Boolean): List<StorePresentation> =
    currentList.map { if (it.id == idFavorite) it.copy(isFavorite = newIdFavoriteState) else it }

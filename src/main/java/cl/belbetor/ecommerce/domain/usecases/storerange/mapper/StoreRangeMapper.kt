/*
 * Converts StoreStockResponse items into domain StoreStock for the store list, range and commune
 * use cases. Nullable fields go through the orEmpty helpers from util, so the domain objects carry
 * defaults instead of nulls.
 */
package cl.belbetor.ecommerce.domain.usecases.storerange.mapper

import cl.belbetor.ecommerce.data.sources.storerange.entities.StoreStockResponse
import cl.belbetor.ecommerce.domain.usecases.storerange.entities.Coordinates
import cl.belbetor.ecommerce.domain.usecases.storerange.entities.Stock
import cl.belbetor.ecommerce.domain.usecases.storerange.entities.StoreStock
import cl.belbetor.ecommerce.util.orEmpty
import javax.inject.Inject

class StoreRangeMapper @Inject constructor() {
    /**
     * Produces one StoreStock per response in the same order, and an empty list gives an empty
     * list.
     */
    fun toStoreStock(stores: List<StoreStockResponse>): List<StoreStock> = stores.map {
        // Latitude and longitude are joined into one Coordinates value, while isOpen and
        // hasTurnsEnabled are copied without orEmpty. A null productsId becomes an empty list, and
        // each nested entry becomes a Stock whose productId and stock pass through orEmpty.
        StoreStock(
            address = it.address.orEmpty(),
            city = it.city.orEmpty(),
            commune = it.commune.orEmpty(),
            coordinates = Coordinates(it.latitude.orEmpty(), it.longitude.orEmpty()),
            id = it.id.orEmpty(),
            isOpen = it.isOpen,
            region = it.region.orEmpty(),
            stock = it.stock.orEmpty(),
            hasTurnsEnabled = it.hasTurnsEnabled,
            alwaysOpen = it.alwaysOpen.orEmpty(),
            todayClosingTime = it.todayClosingTime.orEmpty(),
            productsId = it.productsId.orEmpty().map { stock -> Stock(stock.productId.orEmpty(), stock.stock.orEmpty()) },
            mondayToFriday = "",
            saturday = "",
            sunday = "",
            isFavorite = it.isFavorite.orEmpty(),
            storeHours = it.storeHours.orEmpty(),
            restrictions = null,
        )
    }
}

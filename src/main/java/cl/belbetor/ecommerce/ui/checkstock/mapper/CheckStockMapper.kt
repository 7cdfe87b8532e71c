/*
 * Turns domain stock records into StorePresentation rows, and rows into the smaller StoreInfoUI.
 * filterStoresActive keeps stores whose restrictions are false or null. orderDistanceTo works on
 * rows, so it takes the output of a filter or toPresentation, and in this mapper it is the only
 * step that sets distance.
 */
package cl.belbetor.ecommerce.ui.checkstock.mapper

import cl.belbetor.ecommerce.domain.usecases.storerange.entities.StoreStock
import cl.belbetor.ecommerce.extensions.distanceTo
import cl.belbetor.ecommerce.ui.checkstock.model.StorePresentation
import cl.belbetor.ecommerce.ui.turns.model.StoreInfoUI
import com.google.android.gms.maps.model.LatLng
import javax.inject.Inject

class CheckStockMapper @Inject constructor() {
    /** Nearest first, each with its distance from the position. */
    fun orderDistanceTo(currentPosition: LatLng, storesDistance: List<StorePresentation>): List<StorePresentation> =
        storesDistance.map { it.copy(distance = currentPosition.distanceTo(it.coordinates)) }.sortedBy { it.distance }

    /**
     * Drops stores with zero or negative stock.
     */
    fun filterJustStoresWithStock(storesWithProductStock: List<StoreStock>): List<StorePresentation> =
        storesWithProductStock.filter { it.stock > 0 }.map(::toPresentation)

    /** The stores without restrictions. */
    fun filterStoresActive(stores: List<StoreStock>): List<StorePresentation> =
        stores.filter { it.restrictions != true }.map(::toPresentation)

    /**
     * distance keeps its default of 0f until orderDistanceTo replaces it.
     */
    fun toPresentation(store: StoreStock) = StorePresentation(
        id = store.id,
        address = store.address,
        commune = store.commune,
        coordinates = LatLng(store.coordinates.latitude, store.coordinates.longitude),
        isOpen = store.isOpen,
        hasTurnsEnabled = store.hasTurnsEnabled,
        stock = store.stock,
        productsId = store.productsId,
        todayClosingTime = store.todayClosingTime,
        storeHours = store.storeHours,
        isFavorite = store.isFavorite,
    )

    /**
     * Stock, products, hours, commune, favourite flag and distance are not carried over.
     */
    fun toStoreInfo(store: StorePresentation) =
        StoreInfoUI(store.id, store.coordinates, store.todayClosingTime, store.address, store.isOpen, store.hasTurnsEnabled)
}

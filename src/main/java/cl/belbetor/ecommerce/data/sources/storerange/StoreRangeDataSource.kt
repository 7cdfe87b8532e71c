/*
 * Declares the store calls and implements them in StoreRangeRepository, which passes each through
 * StoreRangeService inside getResult. The overrides' return types are inferred from getResult and
 * must match the interface. Only two calls reshape their input: the product id list is flattened
 * into one string, and the favourite flag picks between two endpoints.
 */
package cl.belbetor.ecommerce.data.sources.storerange

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.storerange.entities.StoreStockResponse
import cl.belbetor.ecommerce.data.sources.storerange.service.StoreRangeService
import cl.belbetor.ecommerce.data.util.BaseRemoteDataSource
import cl.belbetor.ecommerce.domain.usecases.storerange.entities.StoreDetail
import javax.inject.Inject

/** The stores, their stock and the customer's favourite stores. */
interface StoreRangeDataSource {
    suspend fun getStoresInRange(latitude: Double, longitude: Double, productId: String, productCount: Int): Result<List<StoreStockResponse>>
    suspend fun getStores(favorite: Boolean, commune: String?): Result<List<StoreStockResponse>>
    suspend fun getStockByCommune(commune: String, productIds: List<String>): Result<List<StoreStockResponse>>
    suspend fun getStoreDetail(id: String): Result<StoreDetail>
    suspend fun setFavoriteStore(id: String, favorite: Boolean): Result<Unit>
}

class StoreRangeRepository @Inject constructor(private val service: StoreRangeService) : BaseRemoteDataSource(), StoreRangeDataSource {
    override suspend fun getStoresInRange(latitude: Double, longitude: Double, productId: String, productCount: Int) =
        getResult { service.getStoresInRange(latitude, longitude, productId, productCount) }

    /**
     * Retrofit leaves a null commune out of the query string, so then only the favourite filter is
     * sent.
     */
    override suspend fun getStores(favorite: Boolean, commune: String?) = getResult { service.getStores(favorite, commune) }

    /**
     * The ids travel as one comma-separated parameter: ["A", "B"] is sent as productIds=A,B.
     */
    override suspend fun getStockByCommune(commune: String, productIds: List<String>) =
        getResult { service.getStockByCommune(commune, productIds.joinToString(",")) }

    override suspend fun getStoreDetail(id: String) = getResult { service.getStoreDetail(id) }

    /**
     * true posts to the store's favourite endpoint and false deletes it; both give Unit.
     */
    override suspend fun setFavoriteStore(id: String, favorite: Boolean) =
        getResult { if (favorite) service.addFavoriteStore(id) else service.deleteFavoriteStore(id) }
}

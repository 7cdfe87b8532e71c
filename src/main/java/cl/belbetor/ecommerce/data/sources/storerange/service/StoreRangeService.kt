/*
 * Retrofit definitions of the store-service endpoints. Each method's return type is parsed
 * straight from the JSON body, and a non-2xx status makes the call throw instead of returning.
 */
package cl.belbetor.ecommerce.data.sources.storerange.service

import cl.belbetor.ecommerce.data.sources.storerange.entities.StoreStockResponse
import cl.belbetor.ecommerce.domain.usecases.storerange.entities.StoreDetail
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The backend's stores: in range of a position, by commune or favourite, with their stock; a store's detail. */
interface StoreRangeService {
    /**
     * Every parameter is non-null, so all four query values are always sent.
     */
    @GET("/store-service/stores/range")
    suspend fun getStoresInRange(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("productId") productId: String,
        @Query("productCount") productCount: Int,
    ): List<StoreStockResponse>

    @GET("/store-service/stores")
    suspend fun getStores(@Query("favorite") favorite: Boolean, @Query("commune") commune: String?): List<StoreStockResponse>

    @GET("/store-service/stores/stock")
    suspend fun getStockByCommune(@Query("commune") commune: String, @Query("productIds") productIds: String): List<StoreStockResponse>

    /**
     * The reply is parsed straight into the domain StoreDetail, with no response class or mapper
     * in between.
     */
    @GET("/store-service/stores/{id}")
    suspend fun getStoreDetail(@Path("id") id: String): StoreDetail

    /**
     * Adding and removing a favourite share one path and differ only in HTTP method; their reply
     * bodies are discarded.
     */
    @POST("/store-service/stores/{id}/favorite")
    suspend fun addFavoriteStore(@Path("id") id: String)

    @DELETE("/store-service/stores/{id}/favorite")
    suspend fun deleteFavoriteStore(@Path("id") id: String)
}

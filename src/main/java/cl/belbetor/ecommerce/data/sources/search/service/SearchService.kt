package cl.belbetor.ecommerce.data.sources.search.service

import cl.belbetor.ecommerce.data.sources.search.entities.SearchResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/** The backend's product search requests. */
interface SearchService {
    /**
     * Products matching the text [query] (name or brand) and every refine term ("cgid=<id>": in that
     * category or below it), each refine sent as its own "refine" pair; a page of [count] from [start].
     */
    @GET("/product-service/products/search")
    @Headers("X-Endpoint-Version: 2")
    suspend fun search(
        @Query("q") query: String?,
        @Query("refine") refine: List<String>?,
        @Query("inventoryId") inventoryId: String?,
        @Query("start") start: Int,
        @Query("count") count: Int,
    ): SearchResponse
}

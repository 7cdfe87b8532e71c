package cl.belbetor.ecommerce.data.sources.detail.service

import cl.belbetor.ecommerce.data.sources.detail.entities.ProductDataResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

/** The backend's product detail requests. */
interface DetailProductService {
    /** The product's detail for the inventory (stock, delivery, pickup); a null inventory leaves it out. */
    @GET("/product-service/products/{productId}")
    @Headers("X-Endpoint-Version: 2")
    suspend fun getDetailProduct(
        @Path("productId") productId: String,
        @Query("inventoryId") inventoryId: String?,
    ): ProductDataResponse
}

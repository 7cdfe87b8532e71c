/*
 * Retrofit suspend declarations for the basket endpoints. After the first call, each request is
 * keyed by the basketId that getOrCreateBasket or getBasket returned. Every endpoint deserializes
 * into the same BasketResponse, so a caller can replace its copy of the basket with each answer. A
 * non-2xx answer surfaces as an HttpException thrown from the suspend call, since none of them
 * returns a Response wrapper.
 */
package cl.belbetor.ecommerce.data.sources.basket.service

import cl.belbetor.ecommerce.data.sources.basket.entities.BasketItemsRequest
import cl.belbetor.ecommerce.data.sources.basket.entities.BasketRequest
import cl.belbetor.ecommerce.data.sources.basket.entities.BasketResponse
import cl.belbetor.ecommerce.data.sources.basket.entities.DeleteItemsRequest
import cl.belbetor.ecommerce.data.sources.basket.entities.QuantityRequest
import cl.belbetor.ecommerce.data.sources.basket.entities.SubscriptionItemRequest
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/** The backend's basket requests: the session's one basket; each change answers the whole basket. */
interface BasketService {
    /**
     * Sends a BasketRequest body, and the answer's basketId feeds the path of every other call
     * here.
     */
    @POST("/basket-service/baskets")
    suspend fun getOrCreateBasket(@Body request: BasketRequest): BasketResponse

    @GET("/basket-service/baskets/{basketId}")
    suspend fun getBasket(@Path("basketId") basketId: String): BasketResponse

    @POST("/basket-service/baskets/{basketId}/items")
    suspend fun addProducts(@Path("basketId") basketId: String, @Body request: BasketItemsRequest): BasketResponse

    /**
     * The itemId is a basket line's BasketItemResponse.itemId, not the productId. The quantity
     * sent replaces the line's quantity.
     */
    @PUT("/basket-service/baskets/{basketId}/items/{itemId}")
    suspend fun updateQuantity(
        @Path("basketId") basketId: String,
        @Path("itemId") itemId: String,
        @Body request: QuantityRequest,
    ): BasketResponse

    /**
     * Removes a single line by its itemId.
     */
    @DELETE("/basket-service/baskets/{basketId}/items/{itemId}")
    suspend fun deleteProduct(@Path("basketId") basketId: String, @Path("itemId") itemId: String): BasketResponse

    @HTTP(method = "DELETE", path = "/basket-service/baskets/{basketId}/items", hasBody = true)
    suspend fun deleteProducts(@Path("basketId") basketId: String, @Body request: DeleteItemsRequest): BasketResponse

    @POST("/basket-service/baskets/{basketId}/subscriptions")
    suspend fun addSubscription(@Path("basketId") basketId: String, @Body request: SubscriptionItemRequest): BasketResponse
}

package cl.belbetor.ecommerce.data.sources.wishlist.service

import cl.belbetor.ecommerce.data.sources.wishlist.entities.DeleteWishlistIdRequest
import cl.belbetor.ecommerce.data.sources.wishlist.entities.WishlistItemResponse
import cl.belbetor.ecommerce.data.sources.wishlist.entities.WishlistRequest
import cl.belbetor.ecommerce.data.sources.wishlist.entities.WishlistResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Path

/** The backend's wishlist requests: the session customer's one wishlist. */
interface WishlistService {
    /** The wishlist with each item's product (name, prices, images). */
    @GET("/customer-service/wishlist")
    suspend fun getWishlist(): WishlistResponse

    @POST("/customer-service/wishlist/items")
    suspend fun addProduct(@Body request: WishlistRequest): WishlistItemResponse

    @DELETE("/customer-service/wishlist/items/{itemId}")
    suspend fun deleteProduct(@Path("itemId") itemId: String)

    /** Removes the items of the given products. */
    @HTTP(method = "DELETE", path = "/customer-service/wishlist/items", hasBody = true)
    suspend fun deleteProducts(@Body request: DeleteWishlistIdRequest)
}

/*
 * Exposes the WishlistService requests to the data layer as Result values. Each call goes through
 * BaseRemoteDataSource.getResult, so a thrown exception, an HTTP error status included, becomes a
 * Result.Error built from the backend's error body instead of escaping.
 */
package cl.belbetor.ecommerce.data.sources.wishlist.remote

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.wishlist.entities.DeleteWishlistIdRequest
import cl.belbetor.ecommerce.data.sources.wishlist.entities.WishlistItemResponse
import cl.belbetor.ecommerce.data.sources.wishlist.entities.WishlistRequest
import cl.belbetor.ecommerce.data.sources.wishlist.entities.WishlistResponse
import cl.belbetor.ecommerce.data.sources.wishlist.service.WishlistService
import cl.belbetor.ecommerce.data.util.BaseRemoteDataSource
import javax.inject.Inject

class WishlistRemoteDataSource @Inject constructor(
    private val service: WishlistService,
) : BaseRemoteDataSource() {
    suspend fun getWishlist(): Result<WishlistResponse> = getResult { service.getWishlist() }

    suspend fun addProduct(request: WishlistRequest): Result<WishlistItemResponse> = getResult { service.addProduct(request) }

    /**
     * Removes one item by its item id, which is sent in the URL path; the answer has no body,
     * hence Result<Unit>.
     */
    suspend fun deleteProduct(itemId: String): Result<Unit> = getResult { service.deleteProduct(itemId) }

    suspend fun deleteProducts(request: DeleteWishlistIdRequest): Result<Unit> = getResult { service.deleteProducts(request) }
}

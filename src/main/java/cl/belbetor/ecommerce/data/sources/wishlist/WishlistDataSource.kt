/*
 * Declares the wishlist calls. Reads come back as ProductSummaryPresentation rows, and adding
 * answers with the stored WishlistItem. deleteWishProduct takes one wishlist item id, while
 * deleteMultipleProducts sends the ids carried by DeleteWishlistParams.
 */
package cl.belbetor.ecommerce.data.sources.wishlist

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.domain.usecases.wishlist.entities.DeleteWishlistParams
import cl.belbetor.ecommerce.domain.usecases.wishlist.entities.WishlistItem
import cl.belbetor.ecommerce.domain.usecases.wishlist.entities.WishlistParams
import cl.belbetor.ecommerce.ui.home.entities.ProductSummaryPresentation

/** The customer's wishlist. */
interface WishlistDataSource {
    suspend fun getWishlist(): Result<List<ProductSummaryPresentation>>

    suspend fun addProduct(params: WishlistParams): Result<WishlistItem>

    suspend fun deleteWishProduct(itemId: String): Result<Unit>

    suspend fun deleteMultipleProducts(params: DeleteWishlistParams): Result<Unit>

    /** Reads the wishlist and keeps its id on the device. */
    suspend fun getProductListToSave(): Result<Unit>
}

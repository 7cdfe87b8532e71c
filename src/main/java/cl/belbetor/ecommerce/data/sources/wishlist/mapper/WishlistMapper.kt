/*
 * Converts between the domain wishlist types and the wishlist service bodies. It builds a request
 * from params, turns a stored item back into a WishlistItem, and turns a stored item with its
 * embedded product into a list row. toProduct takes the row id from the product id, keeps the item
 * id separately and marks every row as in the wishlist. Product fields stay null when the product
 * is missing.
 */
package cl.belbetor.ecommerce.data.sources.wishlist.mapper

import cl.belbetor.ecommerce.data.sources.wishlist.entities.WishlistItemResponse
import cl.belbetor.ecommerce.domain.usecases.wishlist.entities.WishlistItem
import cl.belbetor.ecommerce.domain.usecases.wishlist.entities.WishlistParams
import cl.belbetor.ecommerce.data.sources.wishlist.entities.WishlistRequest
import cl.belbetor.ecommerce.ui.home.entities.ProductPricePresentation
import cl.belbetor.ecommerce.ui.home.entities.ProductSummaryPresentation
import javax.inject.Inject

class WishlistMapper @Inject constructor() {
    /**
     * Arguments are positional, so their order must follow WishlistRequest's constructor:
     * priority, productId, statusPublic, quantity, type.
     */
    fun toRequest(params: WishlistParams) =
        WishlistRequest(params.priority, params.productId, params.statusPublic, params.quantity, params.type)

    /**
     * Also positional, following WishlistItem's order with the item id first.
     */
    fun toItem(response: WishlistItemResponse) =
        WishlistItem(response.id, response.priority, response.productId, response.`public`, response.quantity, response.type)

    /** A saved product as the lists show it; its item id is what deleting it takes. */
    fun toProduct(response: WishlistItemResponse) = ProductSummaryPresentation(
        id = response.productId,
        name = response.product?.name,
        brand = response.product?.brand,
        category = response.product?.primaryCategoryId,
        prices = response.product?.prices?.let { ProductPricePresentation(it.normalPrice, it.clubPrice, it.discountPrice) },
        image = response.product?.imageGroups?.firstOrNull()?.images?.firstOrNull()?.imageUrl,
        isInWishList = true,
        wishListItemId = response.id,
    )
}

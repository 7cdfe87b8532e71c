/*
 * Describes the product nested inside a wishlist entry, reusing the product price and image group
 * types; every field is nullable, so a payload lacking any of them still parses.
 */
package cl.belbetor.ecommerce.data.sources.wishlist.entities

import cl.belbetor.ecommerce.data.sources.product.entities.ImageGroupResponse
import cl.belbetor.ecommerce.data.sources.product.entities.ProductPriceResponse

data class ProductWishlistResponse(
    val id: String?,
    val brand: String?,
    val name: String?,
    val prices: ProductPriceResponse?,
    val imageGroups: List<ImageGroupResponse>?,
    val minOrderQuantity: Int?,
    val primaryCategoryId: String?,
)

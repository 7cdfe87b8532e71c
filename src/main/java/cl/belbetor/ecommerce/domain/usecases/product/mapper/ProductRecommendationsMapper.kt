/*
 * Converts domain recommendation data into home-screen presentation models through three
 * toPresentation overloads. The recommendations overload maps its products with the summary
 * overload, which maps prices with the price overload. Nullable lists and prices stay null, and
 * only stock gets a default.
 */
package cl.belbetor.ecommerce.domain.usecases.product.mapper

import cl.belbetor.ecommerce.domain.usecases.product.entities.ProductPrice
import cl.belbetor.ecommerce.domain.usecases.product.entities.ProductRecommendations
import cl.belbetor.ecommerce.domain.usecases.product.entities.ProductSummary
import cl.belbetor.ecommerce.ui.home.entities.ProductPricePresentation
import cl.belbetor.ecommerce.ui.home.entities.ProductRecommendationsPresentation
import cl.belbetor.ecommerce.ui.home.entities.ProductSummaryPresentation
import javax.inject.Inject

class ProductRecommendationsMapper @Inject constructor() {
    /**
     * Arguments are positional: recommenderName, recoUUID, then products. A null products list
     * stays null, while an empty list maps to an empty list.
     */
    fun toPresentation(recommendations: ProductRecommendations) = ProductRecommendationsPresentation(
        recommendations.recommenderName,
        recommendations.recoUUID,
        recommendations.products?.map(::toPresentation),
    )

    /**
     * stock falls back to 0 when the summary has none, so a null stock and a zero stock look the
     * same downstream. A null prices value is kept as null rather than mapped.
     */
    fun toPresentation(product: ProductSummary) = ProductSummaryPresentation(
        id = product.id,
        name = product.name,
        brand = product.brand,
        category = product.category,
        prices = product.prices?.let(::toPresentation),
        image = product.image,
        stock = product.stock ?: 0,
        isInWishList = product.isInWishList,
        wishListItemId = product.wishListItemId,
        prescriptionType = product.prescriptionType,
        isSubscriptable = product.isSubscriptable,
        healthNeeds = product.healthNeeds,
    )

    /**
     * Copies the three prices in the order normal, club, discount; any of them may be null.
     */
    fun toPresentation(price: ProductPrice) = ProductPricePresentation(price.normalPrice, price.clubPrice, price.discountPrice)
}

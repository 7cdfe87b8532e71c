/*
 * Copies a product's detail presentation into a ProductSummaryPresentation field by field. The
 * image becomes the link of the first image in the first image group, or null when there is none.
 * Every constructor parameter not named here keeps its default.
 */
package cl.belbetor.ecommerce.data.sources.product.mapper

import cl.belbetor.ecommerce.ui.detail.model.DetailProductPresentation
import cl.belbetor.ecommerce.ui.home.entities.ProductSummaryPresentation
import javax.inject.Inject

class ProductSummaryMapper @Inject constructor() {
    fun mapDetailProductToProductSummary(detail: DetailProductPresentation) = ProductSummaryPresentation(
        id = detail.id,
        name = detail.name,
        brand = detail.brand,
        category = detail.category,
        prices = detail.prices,
        image = detail.imageGroups.firstOrNull()?.images?.firstOrNull()?.link,
        stock = detail.stock,
        isInWishList = detail.isInWishList,
        wishListItemId = detail.wishListItemId,
        prescriptionType = detail.prescriptionModel,
        isSubscriptable = detail.isSubscriptable,
        healthNeeds = detail.healthNeed,
    )
}

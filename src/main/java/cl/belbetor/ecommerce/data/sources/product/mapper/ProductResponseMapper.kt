/*
 * Turns the catalogue's product responses into the domain ProductSummary from two response shapes.
 * The shapes differ in where the image sits and in whether wishlist data is present. Both paths
 * set the bioequivalent and preorder flags to false when the backend omits them. Both share
 * fromPrice for the price block, which stays null when the response has none. SearchRepository
 * sends every search hit through fromRecommended.
 */
package cl.belbetor.ecommerce.data.sources.product.mapper

import cl.belbetor.ecommerce.data.sources.product.entities.ProductPriceResponse
import cl.belbetor.ecommerce.data.sources.product.entities.ProductRecommendedResponse
import cl.belbetor.ecommerce.data.sources.product.entities.ProductSummaryResponse
import cl.belbetor.ecommerce.domain.usecases.product.entities.ProductPrice
import cl.belbetor.ecommerce.domain.usecases.product.entities.ProductSummary
import cl.belbetor.ecommerce.ui.detail.model.PrescriptionType
import javax.inject.Inject

/** Catalogue responses (recommendations, search hits) to the domain's product summary. */
class ProductResponseMapper @Inject constructor() {
    /**
     * Recommended responses carry no wishlist state, so every summary built here starts outside
     * the wishlist with a blank item id and isSubscriptable false when absent. The image is the
     * first image of the first image group, or null when either list is missing or empty.
     */
    fun fromRecommended(response: ProductRecommendedResponse) = ProductSummary(
        id = response.id,
        brand = response.brand,
        name = response.name,
        category = response.category,
        prices = response.prices?.let(::fromPrice),
        image = response.imageGroups?.firstOrNull()?.images?.firstOrNull()?.imageUrl,
        stock = response.stock,
        isInWishList = false,
        wishListItemId = "",
        isBioequivalent = response.isBioequivalent ?: false,
        isPreorder = response.isPreorder ?: false,
        isSubscriptable = response.isSubscriptable ?: false,
        prescriptionType = PrescriptionType.from(response.prescriptionModel),
        pum = response.pum,
        storePickup = response.storePickup,
        homeDelivery = response.homeDelivery,
        healthNeeds = response.healthNeeds,
    )

    /**
     * The id comes from the caller, not the response. The image is taken from the flat images
     * list. Wishlist state is read from the response, with false when absent, and isSubscriptable
     * is passed through as sent, with no default.
     */
    fun fromSummary(id: String, response: ProductSummaryResponse) = ProductSummary(
        id = id,
        brand = response.brand,
        name = response.name,
        category = response.category,
        prices = response.prices?.let(::fromPrice),
        image = response.images?.firstOrNull()?.imageUrl,
        stock = response.stock,
        isInWishList = response.isInWishList ?: false,
        wishListItemId = response.wishListItemId.orEmpty(),
        isBioequivalent = response.isBioequivalent ?: false,
        isPreorder = response.isPreorder ?: false,
        isSubscriptable = response.isSubscriptable,
        prescriptionType = PrescriptionType.from(response.prescriptionModel),
        pum = response.pum,
        storePickup = response.storePickup,
        homeDelivery = response.homeDelivery,
        healthNeeds = response.healthNeeds,
    )

    /**
     * Arguments are positional: normal, club and discount price, in ProductPrice's constructor
     * order.
     */
    fun fromPrice(response: ProductPriceResponse) = ProductPrice(response.normalPrice, response.clubPrice, response.discountPrice)
}

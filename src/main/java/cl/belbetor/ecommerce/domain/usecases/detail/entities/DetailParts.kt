/*
 * Plain value types for the product detail: image groups, meta tags, prices, promotions and tabs,
 * plus the parameters for the detail request.
 */
package cl.belbetor.ecommerce.domain.usecases.detail.entities

data class ImageGroup(val type: String, val images: List<Image>, val viewType: String)

data class Image(val alt: String, val disBaseLink: String, val link: String, val title: String)

data class MetaTags(
    val description: String, val ogDescription: String, val ogImage: String, val ogImageAlt: String,
    val ogTitle: String, val ogType: String, val ogUrl: String, val title: String,
)

/**
 * Each price is nullable, so a missing club, normal or discount price stays null rather than
 * becoming 0.
 */
data class Prices(val clubPrice: Float?, val normalPrice: Float?, val discountPrice: Float?)

data class Promotion(val calloutMsg: String, val promotionId: String)

data class Tab(val content: String, val title: String)

data class AppliedPromotions(val callOutMsg: String, val promotionId: String)

data class ProductPresentation(val id: String?, val name: String?)

/** The product to show and the inventory whose stock and delivery apply. */
data class DetailUseCaseParams(val productId: String, val inventory: String?)

package cl.belbetor.ecommerce.data.sources.detail.entities

/**
 * The field is spelled callOutMsg here but calloutMsg in PromotionResponse. The mapper reads each
 * by its own spelling.
 */
data class AppliedPromotionsResponse(val callOutMsg: String?, val promotionId: String?)

data class AssignedCategoryResponse(val id: String?, val name: String?)

data class MetaTagsResponse(
    val description: String?, val ogDescription: String?, val ogImage: String?, val ogImageAlt: String?,
    val ogTitle: String?, val ogType: String?, val ogUrl: String?, val title: String?
)

data class ImageGroupResponse(val type: String?, val images: List<ImageDetailResponse>?, val viewType: String?)

data class ImageDetailResponse(val alt: String?, val disBaseLink: String?, val link: String?, val title: String?)

data class PricesResponse(val normalPrice: Float?, val clubPrice: Float?, val discountPrice: Float?)

data class PromotionResponse(val calloutMsg: String?, val promotionId: String?)

data class TabResponse(val content: String?, val title: String?)

data class PresentationResponse(val id: String?, val name: String?)

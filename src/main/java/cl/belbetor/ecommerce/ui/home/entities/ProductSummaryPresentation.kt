package cl.belbetor.ecommerce.ui.home.entities

import cl.belbetor.ecommerce.ui.detail.model.PrescriptionType

/** A product as the lists (recommendations, search results, wishlist) show it. */
data class ProductSummaryPresentation(
    val id: String?,
    val name: String?,
    val brand: String?,
    val category: String?,
    val prices: ProductPricePresentation?,
    val image: String?,
    val stock: Int = 0,
    val isInWishList: Boolean = false,
    val wishListItemId: String = "",
    val prescriptionType: PrescriptionType? = null,
    val isSubscriptable: Boolean = false,
    val healthNeeds: String? = null,
    val healthNeedsUiState: HealthNeedsSubscribeState = HealthNeedsSubscribeState(),
)

/** How the product's health-needs enrolment went; the sheets read it after enrolling. */
class HealthNeedsSubscribeState(
    var successSubscribeModalHealthNeeds: Boolean = false,
    var errorSubscribeModalHealthNeeds: Boolean = false,
    var subscribedHealthNeeds: Boolean = false,
)

data class ProductPricePresentation(val normalPrice: Float?, val clubPrice: Float?, val discountPrice: Float?)

/** The price the customer pays: the discount price, else the normal one. */
fun ProductPricePresentation.currentPrice(): Float? = discountPrice ?: normalPrice

/** A recommender's products. */
data class ProductRecommendationsPresentation(
    val recommenderName: String?,
    val recoUUID: String?,
    val products: List<ProductSummaryPresentation>?,
)

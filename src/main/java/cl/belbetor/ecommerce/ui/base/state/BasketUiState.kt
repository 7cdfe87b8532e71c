package cl.belbetor.ecommerce.ui.base.state

import cl.belbetor.ecommerce.ui.base.entities.BasketProductPresentation
import cl.belbetor.ecommerce.ui.home.entities.ProductRecommendationsPresentation

/** The session's basket: its products and how many units it holds. */
data class BasketUiState(
    val productQuantity: Int = 0,
    val productItems: List<BasketProductPresentation> = emptyList(),
)

/** A recommender's products for a screen. */
data class RecommendationUiState(
    val recommendationResult: ProductRecommendationsPresentation? = null,
)

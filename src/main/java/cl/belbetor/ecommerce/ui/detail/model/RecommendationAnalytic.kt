/*
 * Carries a recommendation's name together with its UUID string, and both are required.
 */
package cl.belbetor.ecommerce.ui.detail.model

data class RecommendationAnalytic(
    val recommendationName: String,
    val recommendationUUID: String
)

/*
 * Only inventoryId is nullable; products and recommendationId must always be given.
 */
package cl.belbetor.ecommerce.domain.usecases.product.entities

data class ProductsRecommendationParams (
    val products: List<String>,
    val inventoryId: String?,
    val recommendationId: String
)

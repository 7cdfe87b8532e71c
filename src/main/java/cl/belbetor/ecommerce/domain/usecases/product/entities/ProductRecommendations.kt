/*
 * Groups recommended product summaries with their recommender; every field is nullable.
 */
package cl.belbetor.ecommerce.domain.usecases.product.entities

data class ProductRecommendations(
    val recommenderName: String?,
    val recoUUID: String?,
    val products: List<ProductSummary>?
)

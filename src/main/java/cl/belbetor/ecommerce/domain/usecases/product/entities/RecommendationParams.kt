/*
 * Bundles a product list with recommender name and UUID strings.
 */
package cl.belbetor.ecommerce.domain.usecases.product.entities

data class RecommendationParams(val products: List<RecommendationProducts>, val recommenderName: String, val recommenderUUID: String)

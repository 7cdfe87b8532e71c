/*
 * Wraps one product ID; data-class equality compares just that ID.
 */
package cl.belbetor.ecommerce.domain.usecases.product.entities

data class RecommendationProducts(val id: String)

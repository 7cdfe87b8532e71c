/*
 * Pairs a response code and message with the subscribed products.
 */
package cl.belbetor.ecommerce.domain.usecases.healthNeeds.entities

data class SubscriptionProductsHealthNeeds(
    val code: String,
    val message: String,
    val products: List<SubscriptionProductHealthNeeds>
)

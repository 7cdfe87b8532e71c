/*
 * Groups the subscribed products under a single integer necessity id.
 */
package cl.belbetor.ecommerce.domain.usecases.healthNeeds.entities

data class HealthNeedsSubscription(
    val necessityId: Int,
    val products: List<HealthNeedsSubscribedProduct>,
)

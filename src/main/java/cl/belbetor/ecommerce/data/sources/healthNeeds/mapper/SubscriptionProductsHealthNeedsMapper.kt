/*
 * Declares the contract that turns a SubscriptionProductsHealthNeedsResponse into the domain
 * SubscriptionProductsHealthNeeds, so callers depend on the interface rather than on one
 * implementation.
 */
package cl.belbetor.ecommerce.data.sources.healthNeeds.mapper

import cl.belbetor.ecommerce.data.sources.healthNeeds.entities.SubscriptionProductsHealthNeedsResponse
import cl.belbetor.ecommerce.domain.usecases.healthNeeds.entities.SubscriptionProductsHealthNeeds

interface SubscriptionProductsHealthNeedsMapper {
    /**
     * Transform from the response dto to the entity.
     */

    fun fromResponseToDomain(
        info: SubscriptionProductsHealthNeedsResponse
    ): SubscriptionProductsHealthNeeds
}

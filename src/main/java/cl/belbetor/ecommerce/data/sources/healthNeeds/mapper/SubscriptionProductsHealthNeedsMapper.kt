package cl.belbetor.ecommerce.data.sources.healthNeeds.mapper

import cl.belbetor.ecommerce.data.sources.healthNeeds.entities.SubscriptionProductsHealthNeedsResponse
import cl.belbetor.ecommerce.domain.usecases.healthNeeds.entities.SubscriptionProductsHealthNeeds

/**
 * Despite its name, fromDomainToResponse takes the response DTO and returns the
 * SubscriptionProductsHealthNeeds entity.
 */
interface SubscriptionProductsHealthNeedsMapper {
    /**
     * Transform from the response dto to the entity.
     */

    fun fromDomainToResponse(
        info: SubscriptionProductsHealthNeedsResponse
    ): SubscriptionProductsHealthNeeds
}

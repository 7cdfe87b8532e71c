/*
 * Turns each necessity's savings entry into a HealthNeedsTotalSavingsPresentation carrying its id,
 * name, description and total discount.
 */
package cl.belbetor.ecommerce.domain.usecases.healthNeeds.mapper

import cl.belbetor.ecommerce.domain.usecases.healthNeeds.entities.HealthNeedsSubscriptionSavings
import cl.belbetor.ecommerce.ui.healthneeds.entities.HealthNeedsTotalSavingsPresentation
import javax.inject.Inject

class HealthNeedsSubscriptionsMapper @Inject constructor() {
    fun toPresentation(savings: List<HealthNeedsSubscriptionSavings>): List<HealthNeedsTotalSavingsPresentation> = savings.map {
        // The values are positional and copied unchanged; the list keeps its order and size.
        HealthNeedsTotalSavingsPresentation(it.necessityId, it.necessityName, it.necessityDescription, it.totalDiscount)
    }
}

/*
 * Copies each health-needs section field by field into HealthNeedsItemPresentation, keeping list
 * order and the same blocks list.
 */
package cl.belbetor.ecommerce.domain.usecases.healthNeeds.mapper

import cl.belbetor.ecommerce.domain.usecases.healthNeeds.entities.HealthNeedsItem
import cl.belbetor.ecommerce.ui.healthneeds.entities.HealthNeedsItemPresentation
import javax.inject.Inject

class HealthNeedsItemsMapper @Inject constructor() {
    fun toPresentation(items: List<HealthNeedsItem>): List<HealthNeedsItemPresentation> = items.map {
        // The arguments are positional and must follow the presentation's constructor order; here
        // blocks comes last.
        HealthNeedsItemPresentation(it.id, it.name, it.orientationType, it.sectionType, it.isExtended, it.subtitle, it.blocks)
    }
}

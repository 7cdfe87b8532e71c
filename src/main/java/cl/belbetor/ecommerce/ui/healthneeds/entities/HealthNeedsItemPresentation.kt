/*
 * Holds one health-needs entry for display: an identifier, a name, orientation and section types,
 * an extended flag, a subtitle and menu item blocks.
 */
package cl.belbetor.ecommerce.ui.healthneeds.entities

import cl.belbetor.ecommerce.domain.usecases.healthNeeds.entities.OrientationType
import cl.belbetor.ecommerce.domain.usecases.healthNeeds.entities.SectionType
import cl.belbetor.ecommerce.ui.base.entities.MenuItemPresentation

/**
 * Every field except isExtended may be null, and blocks defaults to an empty list.
 */
data class HealthNeedsItemPresentation(
    val id: String?,
    val name: String?,
    val orientationType: OrientationType?,
    val sectionType: SectionType?,
    val isExtended: Boolean,
    val subtitle: String?,
    val blocks: List<MenuItemPresentation> = emptyList()
)

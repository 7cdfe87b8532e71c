package cl.belbetor.ecommerce.domain.usecases.healthNeeds.entities

import cl.belbetor.ecommerce.ui.base.entities.MenuItemPresentation

/** A section of health-needs content with its blocks. */
data class HealthNeedsItem(
    val id: String,
    val name: String,
    val blocks: List<MenuItemPresentation>
)

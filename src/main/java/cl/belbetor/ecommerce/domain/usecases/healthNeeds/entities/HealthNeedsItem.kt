package cl.belbetor.ecommerce.domain.usecases.healthNeeds.entities

import cl.belbetor.ecommerce.ui.base.entities.MenuItemPresentation

/** A section of health-needs content with its blocks. */
data class HealthNeedsItem(
    val id: String?,
    val name: String?,
    val blocks: List<MenuItemPresentation>,
    val orientationType: OrientationType? = null,
    val sectionType: SectionType? = null,
    val isExtended: Boolean = false,
    val subtitle: String? = null,
)

/** How a section lays out its blocks (Contentful's value, uppercased). */
enum class OrientationType { HORIZONTAL, VERTICAL }

/** The kind of a section (Contentful's value, uppercased). */
enum class SectionType { BUTTONS }

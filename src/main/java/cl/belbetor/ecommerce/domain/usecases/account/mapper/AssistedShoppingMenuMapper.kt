/*
 * Builds the assisted-shopping screen model from a generic menu and reuses MenuAppMapper for the
 * items, so both lists drop entries that lack a name or a target.
 */
package cl.belbetor.ecommerce.domain.usecases.account.mapper

import cl.belbetor.ecommerce.domain.usecases.account.entities.GenericMenu
import cl.belbetor.ecommerce.ui.account.entity.AssistedShoppingPresentation
import javax.inject.Inject

/** The assisted-shopping menu: the block "steps" gives the steps, every other block the page's sections. */
class AssistedShoppingMenuMapper @Inject constructor(private val menuAppMapper: MenuAppMapper) {
    fun toPresentation(menu: GenericMenu): AssistedShoppingPresentation {
        // For example, blocks steps, a and b give steps the steps block's items and give sections
        // the items of a then b; with no steps block, title and subtitle are null.
        val (steps, sections) = menu.blocks.partition { it.id == STEPS_BLOCK }
        return AssistedShoppingPresentation(
            title = steps.firstOrNull()?.title,
            subtitle = steps.firstOrNull()?.subtitle,
            steps = menuAppMapper.toItemPresentations(steps.flatMap { it.menus }),
            sections = menuAppMapper.toItemPresentations(sections.flatMap { it.menus })
        )
    }

    private companion object {
        const val STEPS_BLOCK = "steps"
    }
}

/*
 * Turns each home-menu block into one feed entry and keeps the block order. Each block's items
 * come from MenuAppMapper, so items are filtered the same way as in the side menu.
 */
package cl.belbetor.ecommerce.domain.usecases.account.mapper

import cl.belbetor.ecommerce.domain.usecases.account.entities.GenericMenu
import cl.belbetor.ecommerce.ui.main.entities.MainMenuPresentation
import javax.inject.Inject

/** The home menu's blocks as feed blocks, by each block's name (its kind); unknown kinds are left out. */
class MainMenuMapper @Inject constructor(private val menuAppMapper: MenuAppMapper) {
    /**
     * Each block is wrapped alone in a GenericMenu, so the items passed to an entry are only that
     * block's own.
     */
    fun toPresentation(menu: GenericMenu): List<MainMenuPresentation> = menu.blocks.mapNotNull { block ->
        val items = menuAppMapper.toPresentation(GenericMenu(listOf(block), null))
        // Only Recommendations also takes the block title, which is empty when the title is
        // missing.
        when (block.name) {
            "MainBanner" -> MainMenuPresentation.MainBanner(items)
            "HorizontalCards" -> MainMenuPresentation.HorizontalCards(items)
            "BannerCards" -> MainMenuPresentation.BannerCards(items)
            "HealthNeedsBanner" -> MainMenuPresentation.HealthNeedsBanner(items)
            "TupleRow" -> MainMenuPresentation.TupleRow(items)
            "Recommendations" -> MainMenuPresentation.Recommendations(items, block.title.orEmpty())
            "GuestUserButton" -> MainMenuPresentation.GuestUserButton(items)
            else -> null
        }
    }
}

/*
 * Models each home-feed block as one variant of a sealed class that all share menuItems. Renderers
 * can read the items from any variant, but must match the variant before reading data that only
 * one of them has.
 */
package cl.belbetor.ecommerce.ui.main.entities

import cl.belbetor.ecommerce.ui.base.entities.MenuItemPresentation

/** A block of the home feed, by the kind of component that shows it. */
sealed class MainMenuPresentation(open val menuItems: List<MenuItemPresentation>) {
    data class MainBanner(override val menuItems: List<MenuItemPresentation>) : MainMenuPresentation(menuItems)
    data class HorizontalCards(override val menuItems: List<MenuItemPresentation>) : MainMenuPresentation(menuItems)
    data class BannerCards(override val menuItems: List<MenuItemPresentation>) : MainMenuPresentation(menuItems)
    data class HealthNeedsBanner(override val menuItems: List<MenuItemPresentation>) : MainMenuPresentation(menuItems)
    data class TupleRow(override val menuItems: List<MenuItemPresentation>) : MainMenuPresentation(menuItems)
    /**
     * The only variant with extra data. RecommendationsTitleItem casts to this type to read the
     * title.
     */
    data class Recommendations(override val menuItems: List<MenuItemPresentation>, val recommendationTitle: String) :
        MainMenuPresentation(menuItems)
    data class GuestUserButton(override val menuItems: List<MenuItemPresentation>) : MainMenuPresentation(menuItems)
}

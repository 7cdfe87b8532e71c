/*
 * Defines the fixed set of bottom navigation bar entries. Each entry is a singleton that pairs an
 * icon drawable, a label string resource, the BottomAppBarRoute it navigates to, and an analytics
 * name. Because the class is sealed, a when expression over BottomBarItem must cover all seven
 * objects, so adding an entry requires updating every such expression.
 */
package cl.belbetor.ecommerce.ui.base.entities

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.route.BottomAppBarRoute

/**
 * The annotations mark icon and label as resource IDs rather than loaded resources; analytics is a
 * separate plain name, independent of the localized label.
 */
sealed class BottomBarItem(
    @DrawableRes val icon: Int,
    @StringRes val label: Int,
    val route: BottomAppBarRoute,
    val analytics: String
) {
    /**
     * Each analytics value is a fixed literal, so it does not change with the device locale the
     * way the label text does.
     */
    object Home : BottomBarItem(
        icon = R.drawable.ic_nav_home,
        label = R.string.home_bottom_bar_label,
        route = BottomAppBarRoute.Main,
        analytics = "Home"
    )

    object Account : BottomBarItem(
        icon = R.drawable.ic_nav_account,
        label = R.string.account_bottom_bar_label,
        route = BottomAppBarRoute.Account,
        analytics = "Cuenta"
    )

    object Prescription : BottomBarItem(
        icon = R.drawable.ic_nav_prescription,
        label = R.string.recipe_bottom_bar_label,
        route = BottomAppBarRoute.Recipe,
        analytics = "Recetas"
    )

    object Locations : BottomBarItem(
        icon = R.drawable.ic_nav_locations,
        label = R.string.store_bottom_bar_label,
        route = BottomAppBarRoute.Store,
        analytics = "Farmacias"
    )

    object Discounts : BottomBarItem(
        icon = R.drawable.ic_nav_discounts,
        label = R.string.discounts_bottom_bar_label,
        route = BottomAppBarRoute.Home,
        analytics = "Ofertas"
    )

    object Wishlist : BottomBarItem(
        icon = R.drawable.ic_nav_wishlist,
        label = R.string.wishlist_bottom_bar_label,
        route = BottomAppBarRoute.Wishlist,
        analytics = "Wishlist"
    )

    /**
     * The Club entry navigates to the HealthNeeds route and reports its analytics under the
     * health-needs name, not under Club.
     */
    object Club : BottomBarItem(
        icon = R.drawable.ic_nav_club,
        label = R.string.club_bottom_bar_label,
        route = BottomAppBarRoute.HealthNeeds,
        analytics = "Necesidades de Salud"
    )
}

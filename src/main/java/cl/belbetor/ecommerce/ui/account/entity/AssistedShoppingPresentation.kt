package cl.belbetor.ecommerce.ui.account.entity

import cl.belbetor.ecommerce.ui.base.entities.MenuItemPresentation

/** The assisted-shopping page: its title, the steps of a phone purchase and the page's sections. */
data class AssistedShoppingPresentation(
    val title: String?,
    val subtitle: String?,
    val steps: List<MenuItemPresentation>,
    val sections: List<MenuItemPresentation>
)

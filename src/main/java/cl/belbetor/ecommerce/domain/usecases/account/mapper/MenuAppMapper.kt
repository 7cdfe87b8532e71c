/*
 * Converts generic menu items into MenuItemPresentation for the side, home and assisted-shopping
 * menus; AssistedShoppingMenuMapper calls toItemPresentations directly with items it selects
 * itself.
 */
package cl.belbetor.ecommerce.domain.usecases.account.mapper

import cl.belbetor.ecommerce.domain.usecases.account.entities.GenericMenu
import cl.belbetor.ecommerce.domain.usecases.account.entities.MenuItem
import cl.belbetor.ecommerce.ui.base.entities.MenuItemPresentation
import cl.belbetor.ecommerce.ui.base.entities.SubMenuItemPresentation
import javax.inject.Inject

/** The app menu's items, block after block; items without a name or target are left out. */
class MenuAppMapper @Inject constructor() {
    /**
     * Concatenates the items of all blocks in block order, so two blocks of three items each give
     * a list of up to six.
     */
    fun toPresentation(menu: GenericMenu): List<MenuItemPresentation> =
        toItemPresentations(menu.blocks.flatMap { it.menus })

    /**
     * Item order is kept; for example, items (A, t1), (no name, t2) and (B, no target) yield only
     * A.
     */
    fun toItemPresentations(items: List<MenuItem>): List<MenuItemPresentation> =
        items.mapNotNull { item ->
            val name = item.name ?: return@mapNotNull null
            val target = item.target ?: return@mapNotNull null
            // A null setImageTint reads as false, null subElements stay null, and sub-elements
            // without a name are dropped.
            MenuItemPresentation(
                name = name,
                description = item.description,
                target = target,
                image = item.image,
                targetType = item.targetType,
                ribbon = item.ribbon,
                isSetTint = item.setImageTint == true,
                subElements = item.subElements?.mapNotNull { sub -> sub.name?.let(::SubMenuItemPresentation) },
                backgroundColor = item.backgroundColor,
                sendEventSelectContent = item.sendEventSelectContent,
                valueSelectContentEvent = item.valueSelectContentEvent,
                promotionId = item.promotionId,
                promotionName = item.promotionName,
                creativeName = item.creativeName
            )
        }
}

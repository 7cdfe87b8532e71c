package cl.belbetor.ecommerce.domain.usecases.account.mapper

import cl.belbetor.ecommerce.domain.usecases.account.entities.GenericMenu
import cl.belbetor.ecommerce.ui.discount.entities.DiscountMenu
import javax.inject.Inject

/** The discounts menu's items, block after block; items without a name are left out. */
class MyDiscountsMenuMapper @Inject constructor() {
    fun toPresentation(menu: GenericMenu): List<DiscountMenu> =
        menu.blocks.flatMap { it.menus }.mapNotNull { item ->
            DiscountMenu(item.name ?: return@mapNotNull null, item.description.orEmpty(), item.image.orEmpty(), item.target.orEmpty())
        }
}

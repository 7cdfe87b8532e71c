package cl.belbetor.ecommerce.domain.usecases.account.mapper

import cl.belbetor.ecommerce.domain.usecases.account.entities.GenericMenu
import cl.belbetor.ecommerce.ui.specialityprograms.entity.SpecialityMenu
import javax.inject.Inject

/** The speciality programs menu's items, block after block; items without a name are left out. */
class SpecialityProgramMenuMapper @Inject constructor() {
    fun toPresentation(menu: GenericMenu): List<SpecialityMenu> =
        menu.blocks.flatMap { it.menus }.mapNotNull { item ->
            SpecialityMenu(item.name ?: return@mapNotNull null, item.description.orEmpty(), item.image.orEmpty(), item.target.orEmpty())
        }
}

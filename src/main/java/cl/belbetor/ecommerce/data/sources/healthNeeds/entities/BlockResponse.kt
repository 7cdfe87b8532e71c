/*
 * Holds one block of a health-needs section: display fields, an optional navigation target and
 * ribbon, and nested sub-menu items. It also carries promotion and select-content event values.
 * When sendEventSelectContent is omitted it defaults to false, but an explicit null stays null.
 */
package cl.belbetor.ecommerce.data.sources.healthNeeds.entities

import cl.belbetor.ecommerce.ui.base.entities.Ribbon
import cl.belbetor.ecommerce.ui.base.entities.SubMenuItemPresentation
import cl.belbetor.ecommerce.ui.base.entities.TargetType

data class BlockResponse(
    val name: String,
    val description: String?,
    val image: String?,
    val targetId: String?,
    val targetType: TargetType? = null,
    val ribbon: Ribbon? = null,
    val isSetTint: Boolean,
    val subElements: List<SubMenuItemPresentation>? = null,
    val backgroundColor: String? = null,
    val sendEventSelectContent: Boolean? = false,
    val valueSelectContentEvent: String? = null,
    val promotionId: String? = null,
    val promotionName: String? = null,
    val creativeName: String? = null
)

/*
 * Describes one menu entry: display texts, an image, a target with its type, an optional ribbon
 * and sub-items, and optional select-content and promotion values.
 */
package cl.belbetor.ecommerce.domain.usecases.account.entities

import cl.belbetor.ecommerce.ui.base.entities.Ribbon
import cl.belbetor.ecommerce.ui.base.entities.TargetType

/**
 * Only name through setImageTint must be passed; the rest default to null, except
 * sendEventSelectContent, which defaults to false.
 */
data class MenuItem(
    val name: String?,
    val description: String?,
    val target: String?,
    val image: String?,
    val targetType: TargetType?,
    val ribbon: Ribbon?,
    val setImageTint: Boolean?,
    val subElements: List<SubMenuItem>? = null,
    val backgroundColor: String? = null,
    val sendEventSelectContent: Boolean? = false,
    val valueSelectContentEvent: String? = null,
    val promotionId: String? = null,
    val promotionName: String? = null,
    val creativeName: String? = null
)

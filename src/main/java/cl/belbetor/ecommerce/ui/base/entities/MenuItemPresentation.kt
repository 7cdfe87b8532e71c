/*
 * Immutable description of one menu entry: required name, target and tint flag, plus optional
 * image, ribbon, sub-entries, colour and promotion fields.
 */
package cl.belbetor.ecommerce.ui.base.entities

/**
 * Most optional fields default to null, but sendEventSelectContent defaults to false.
 */
data class MenuItemPresentation(
    val name: String,
    val description: String?,
    val target: String,
    val image: String?,
    val targetType: TargetType? = null,
    val ribbon: Ribbon? = null,
    val isSetTint: Boolean,
    val subElements: List<SubMenuItemPresentation>? = null,
    val backgroundColor: String? = null,
    val sendEventSelectContent: Boolean? = false,
    val valueSelectContentEvent: String? = null,
    val promotionId: String? = null,
    val promotionName: String? = null,
    val creativeName: String? = null,
)

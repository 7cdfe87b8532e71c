/*
 * Immutable set of optional promotion fields, each defaulting to null, so callers pass only the
 * values they have.
 */
package cl.belbetor.ecommerce.ui.base.entities

data class PromotionEventParams(
    val promotionId: String? = null,
    val promotionName: String? = null,
    val creativeName: String? = null,
    val creativeSlot: String? = null,
    val locationId: String? = null,
    val itemId: String? = null,
)

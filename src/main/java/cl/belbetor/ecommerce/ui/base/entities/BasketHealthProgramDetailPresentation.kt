/*
 * Immutable data class holding one basket health program detail: unit number, unit price and
 * discount, discount and promotion fields, and an offer flag.
 */
package cl.belbetor.ecommerce.ui.base.entities

data class BasketHealthProgramDetailPresentation(
    val event: Int,
    val unitNumber: Int,
    val discountAmount: Float,
    val discountType: String,
    val promotionId: String,
    val promotionType: String,
    val unitPrice: Float,
    val unitDiscount: Float,
    val isOffer: Boolean,
)

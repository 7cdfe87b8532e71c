package cl.belbetor.ecommerce.domain.usecases.basket.entities

import cl.belbetor.ecommerce.ui.base.entities.BasketProductPresentation

/** The session's basket: its items, how many units it holds and its totals. */
data class Basket(
    val basketId: String,
    val productQuantity: Int,
    val productItems: List<BasketProductPresentation>,
    val productTotal: Float,
    val totalPrice: Float,
    val totalDiscount: Float,
    val totalDiscountClub: Float,
    val discounts: List<BasketDiscounts>,
)

/** One line of the basket's savings, as the server names it. */
data class BasketDiscounts(val name: String, val amount: Float)

/** A product line of a basket or an order. */
data class BasketProduct(val productId: String, val productName: String, val quantity: Int, val totalPrice: Double?)

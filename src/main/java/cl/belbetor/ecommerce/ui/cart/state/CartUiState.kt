/*
 * Holds the cart screen's state as one immutable value: loading, completion and error flags
 * alongside basket totals, line items and discounts. Every field defaults to false, zero or empty,
 * though three discount totals and the discount list may also be null.
 */
package cl.belbetor.ecommerce.ui.cart.state

import cl.belbetor.ecommerce.domain.usecases.basket.entities.BasketDiscounts
import cl.belbetor.ecommerce.ui.base.entities.BasketProductPresentation

data class CartUiState(
    val isLoading: Boolean = false,
    val isComplete: Boolean = false,
    val isError: Boolean = false,
    val basketId: String = "",
    val productQuantity: Int = 0,
    val totalDiscount: Float? = 0f,
    val discountWithoutClub: Float? = 0f,
    val totalDiscountClub: Float? = 0f,
    val totalPrice: Float = 0f,
    val productItems: List<BasketProductPresentation> = emptyList(),
    val discounts: List<BasketDiscounts>? = emptyList()
)

/*
 * Immutable UI model of one basket line item: identity, quantity, prices, stock, delivery options,
 * refill and health-program details. Every field has a default, so a bare constructor call yields
 * an empty item with quantity 1.
 */
package cl.belbetor.ecommerce.ui.base.entities

import cl.belbetor.ecommerce.ui.home.entities.ProductPricePresentation

/**
 * Nullable fields keep an absent value apart from false or zero, while the two health-needs flags
 * default to false; copy and equality work across all fields together.
 */
data class BasketProductPresentation(
    val itemId: String = "",
    val productId: String = "",
    val productName: String = "",
    val quantity: Int = 1,
    val brand: String? = null,
    val imageUrl: String? = null,
    val totalPrice: Double? = null,
    val prices: ProductPricePresentation? = null,
    val stock: Int? = null,
    val pum: String? = null,
    val isPreorder: Boolean? = null,
    val storePickup: Boolean? = null,
    val homeDelivery: Boolean? = null,
    val hasSmartOrderRefill: Boolean? = null,
    val frequencySmartOrderRefill: String? = null,
    val quantitySmartOrderRefill: Int? = null,
    val healthProgram: BasketHealthProgramPresentation? = null,
    val productHealthNeeds: Boolean = false,
    val productSubscribedHealthNeeds: Boolean = false,
    val nextBenefit: String? = null,
    val healthNeedsId: Int? = null,
    val healthProgramEvents: List<BasketHealthProgramDetailPresentation>? = null
)

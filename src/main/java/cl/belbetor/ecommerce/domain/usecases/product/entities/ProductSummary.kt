/*
 * Holds one product's data: prices, image, stock, wish-list state, prescription type and pickup or
 * delivery options.
 */
package cl.belbetor.ecommerce.domain.usecases.product.entities

import cl.belbetor.ecommerce.ui.detail.model.PrescriptionType

/**
 * Only isSubscriptable has a default (false), so every other field, even the nullable ones, must
 * be passed when constructing.
 */
data class ProductSummary(
    val id: String?,
    val brand: String?,
    val name: String?,
    val category: String?,
    val prices: ProductPrice?,
    val image: String?,
    val stock: Int?,
    val isInWishList: Boolean,
    val wishListItemId: String,
    val isBioequivalent: Boolean,
    val isPreorder: Boolean,
    val isSubscriptable: Boolean = false,
    val prescriptionType: PrescriptionType?,
    val pum: String?,
    val storePickup: Boolean?,
    val homeDelivery: Boolean?,
    val healthNeeds: String?
)

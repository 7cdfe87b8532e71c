/*
 * Holds one order's totals, items, shipments, status and dates (kept as strings); items, shipments
 * and the rating flag may be null when absent.
 */
package cl.belbetor.ecommerce.domain.usecases.order.entities

import cl.belbetor.ecommerce.domain.usecases.basket.entities.BasketProduct

data class Order(
    val orderNo: String,
    val orderTotal: Double,
    val productTotal: Double,
    val productItems: List<BasketProduct>?,
    val shipments: List<Shipping>?,
    val statusEnum: StatusOrderEnum,
    val paymentStatus: String,
    val creationDate: String,
    val lastModified: String,
    val ratingApp: Boolean?,
    val paymentMethodDescription: String,
)

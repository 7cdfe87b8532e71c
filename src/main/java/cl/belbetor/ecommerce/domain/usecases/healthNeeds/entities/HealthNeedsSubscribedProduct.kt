/*
 * Holds one product in a health-needs subscription, combining catalog data such as prices, stock
 * and delivery options with unit and discount counters for its cycle.
 */
package cl.belbetor.ecommerce.domain.usecases.healthNeeds.entities

import cl.belbetor.ecommerce.domain.usecases.detail.entities.Prices

/**
 * Only prices and prescription may be null; every other field must always be supplied.
 */
data class HealthNeedsSubscribedProduct(
    val sku: String,
    val name: String,
    val image: String,
    val brand: String,
    val prices: Prices?,
    val stock: Int,
    val prescription: String?,
    val isBioequivalent: Boolean,
    val homeDelivery: Boolean,
    val storePickup: Boolean,
    val pum: String,
    val inscriptionDate: String,
    val channel: String,
    val local: Int,
    val country: String,
    val accumulatedUnits: Int,
    val lastAppliedPercentage: Float,
    val lastUnit: Int,
    val nextDiscount: Float,
    val nextUnit: Int,
    val endCycleDate: String,
)

/*
 * Carries display data for one subscribed product: catalog details, optional prices, stock,
 * delivery flags, accumulated units, and current and next discount and unit values. It also offers
 * a helper that reformats the cycle end date string.
 */
package cl.belbetor.ecommerce.ui.healthneeds.entities

import cl.belbetor.ecommerce.extensions.formatTo
import cl.belbetor.ecommerce.extensions.toDate
import cl.belbetor.ecommerce.ui.home.entities.ProductPricePresentation

data class HealthNeedsSubscribedProductPresentation(
    val sku: String,
    val name: String,
    val image: String,
    val brand: String,
    val prices: ProductPricePresentation?,
    val stock: Int,
    val isBioequivalent: Boolean,
    val pum: String?,
    val storePickup: Boolean?,
    val homeDelivery: Boolean?,
    val accumulatedUnits: Int,
    val lastAppliedPercentage: Float,
    val currentDiscount: Float,
    val currentUnit: Int,
    val nextDiscount: Float,
    val nextUnit: Int,
    val endCycleDate: String
) {

    // Converts the end date from yyyy-MM-dd to dd-MM-yyyy; empty when missing or unparseable
    fun getFormattedEndCycleDate(): String {
        // An empty string skips parsing and returns an empty result directly.
        return if (endCycleDate.isNotEmpty()) {
            // The safe call skips formatTo when toDate returns null, and the elvis operator then
            // turns that null into an empty string.
            endCycleDate.toDate("yyyy-MM-dd")?.formatTo("dd-MM-yyyy") ?: ""
        } else {
            ""
        }
    }
}

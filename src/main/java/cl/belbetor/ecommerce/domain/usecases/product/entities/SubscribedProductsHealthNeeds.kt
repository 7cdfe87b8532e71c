/*
 * Holds subscription counters, limits, dates and status for a SKU; all ten fields are nullable,
 * with dates kept as strings.
 */
package cl.belbetor.ecommerce.domain.usecases.product.entities

data class SubscribedProductsHealthNeeds(
    val sku: String?,
    val accumulatedUnitsCtaCte: Int?,
    val nextDiscountAmount: Int?,
    val nextDiscountTYpe: String?,
    val monthlyCumulativeUnits: Int?,
    val subscriptionDate: String?,
    val limitUnitsTX: Int?,
    val monthlyUnitsLimit: Int?,
    val expirationDateProductCycle: String?,
    val status: String?
)

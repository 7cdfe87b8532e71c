/*
 * Holds a subscription reply for one SKU, with every field nullable.
 */
package cl.belbetor.ecommerce.domain.usecases.healthNeeds.entities

data class SubscriptionProductHealthNeeds(
    val sku: String?,
    val inscribed: Boolean?,
    val responseCode: Int?,
    val responseMessage: String?,
)

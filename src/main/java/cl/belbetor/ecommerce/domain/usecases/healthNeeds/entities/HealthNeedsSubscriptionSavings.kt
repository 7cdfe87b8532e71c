/*
 * Summarizes one necessity's name and description with its total discount, stored as an Int.
 */
package cl.belbetor.ecommerce.domain.usecases.healthNeeds.entities

data class HealthNeedsSubscriptionSavings(
    val necessityId: Int,
    val necessityName: String,
    val necessityDescription: String,
    val totalDiscount: Int,
)

/*
 * Holds one need's name, description and total discount for display.
 */
package cl.belbetor.ecommerce.ui.healthneeds.entities

data class HealthNeedsTotalSavingsPresentation(
    val necessityId: Int,
    val necessityName: String,
    val necessityDescription: String,
    val totalDiscount: Int
)

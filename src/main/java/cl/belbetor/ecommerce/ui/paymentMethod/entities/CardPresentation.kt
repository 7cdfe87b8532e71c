/*
 * Holds the display data for one saved card; default and holder are nullable, so callers must
 * handle their absence.
 */
package cl.belbetor.ecommerce.ui.paymentMethod.entities

data class CardPresentation(
    val bin: String,
    val cardType: CardTypePresentation,
    val `default`: Boolean?,
    val expirationMonth: Int,
    val expirationYear: Int,
    val holder: String?,
    val id: String,
    val lastFourDigits: String
)

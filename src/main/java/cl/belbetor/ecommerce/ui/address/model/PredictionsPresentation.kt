/*
 * Holds one prediction's place identifier plus its full, main and secondary text.
 */
package cl.belbetor.ecommerce.ui.address.model

data class PredictionsPresentation(
    val secondaryText: String,
    val placeId: String,
    val description: String,
    val mainText: String
)

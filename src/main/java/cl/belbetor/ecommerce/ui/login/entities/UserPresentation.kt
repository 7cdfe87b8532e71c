/*
 * Immutable user profile values, with loyalty figures kept as display-ready strings.
 */
package cl.belbetor.ecommerce.ui.login.entities

data class UserPresentation (
    val email: String,
    val firstName: String,
    val lastName: String,
    val gender: Int,
    val loyaltyTotalSaved: String,
    val loyaltyClubLevel: String
)

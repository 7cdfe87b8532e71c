package cl.belbetor.ecommerce.data.sources.account.entities

/** The profile fields a customer may change; the current password is asked to change the e-mail. */
data class ProfileUpdateRequest(
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val phoneMobile: String?,
    val birthday: String?,
    val gender: Int?,
    val pensionHealthInstitution: Int?,
    val password: String?
)

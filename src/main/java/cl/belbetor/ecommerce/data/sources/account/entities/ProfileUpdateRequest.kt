package cl.belbetor.ecommerce.data.sources.account.entities

data class ProfileUpdateRequest(
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val phoneMobile: String?,
    val birthday: String?,
    val gender: Int?
)

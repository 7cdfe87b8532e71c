package cl.belbetor.ecommerce.domain.usecases.login.entities

/** How the customer signs in (e-mail, social account...), as the backend names it. */
data class AuthType(
    val id: Int?,
    val name: String?
)

package cl.belbetor.ecommerce.domain.usecases.login.entities

/** A customer's gender as the backend names it: its id is the index of the app's choice. */
data class Gender(
    val id: Int?,
    val name: String?
)

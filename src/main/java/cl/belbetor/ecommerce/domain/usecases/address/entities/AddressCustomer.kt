package cl.belbetor.ecommerce.domain.usecases.address.entities

/** One of the customer's saved addresses, as the profile lists it. */
data class AddressCustomer(
    val id: String?,
    val address: String?
)

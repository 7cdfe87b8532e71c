package cl.belbetor.ecommerce.domain.usecases.address.entities

/** One of the customer's saved addresses, as the profile and the address screens list it. */
data class AddressCustomer(
    val id: String?,
    val address: String?,
    val name: String = "",
    val address1: String = "",
    val reference: String = "",
    val city: String = "",
    val stateCode: String = "",
    val region: String = "",
    val sector: String = "",
    val inventoryId: String = "",
    val latitude: String = "",
    val longitude: String = "",
    val preferred: Boolean = false,
)

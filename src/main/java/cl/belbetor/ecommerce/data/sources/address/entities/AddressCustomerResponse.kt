package cl.belbetor.ecommerce.data.sources.address.entities

data class AddressCustomerResponse(
    val id: String?,
    val address: String?
)

package cl.belbetor.ecommerce.data.sources.address.entities

/** One of the customer's saved addresses; [inventoryId] is the inventory of its commune ([sector]). */
data class AddressCustomerResponse(
    val id: String?,
    val address: String?,
    val name: String? = null,
    val address1: String? = null,
    val reference: String? = null,
    val city: String? = null,
    val stateCode: String? = null,
    val region: String? = null,
    val sector: String? = null,
    val inventoryId: String? = null,
    val latitude: String? = null,
    val longitude: String? = null,
    val preferred: Boolean? = null,
)

package cl.belbetor.ecommerce.ui.address.model

/** Where the pin map opens and what it saves: an empty [addressId] adds a new address. */
data class AddManualMapParams(
    val addressId: String = "",
    val isPreferred: Boolean = true,
    val stateCode: String = "",
    val city: String = "",
    val reference: String = "",
    val latitude: Double,
    val longitude: Double,
    val address: String,
    val name: String = "",
)
